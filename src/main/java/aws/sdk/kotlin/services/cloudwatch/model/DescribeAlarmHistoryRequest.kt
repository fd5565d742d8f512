/*
 * Collects the filters for an alarm history query: an alarm name and contributor id, alarm types,
 * a history item type, a start and an end Instant, maxRecords, a nextToken and a scanBy value. All
 * nine fields are nullable and are set only through the Builder; build reads them into vals, so a
 * built request cannot change except through the contents of a shared list. Nothing here checks
 * that startDate precedes endDate or that maxRecords is positive; those values pass through
 * unchanged.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAlarmHistoryRequest private constructor(builder: Builder) {
    public val alarmContributorId: String? = builder.alarmContributorId
    public val alarmName: String? = builder.alarmName
    public val alarmTypes: List<AlarmType>? = builder.alarmTypes
    /**
     * Both dates use the smithy runtime Instant type.
     */
    public val endDate: aws.smithy.kotlin.runtime.time.Instant? = builder.endDate
    public val historyItemType: HistoryItemType? = builder.historyItemType
    /**
     * Boxed Int?, so null, meaning unset, stays distinct from 0; either is stored as given.
     */
    public val maxRecords: Int? = builder.maxRecords
    public val nextToken: String? = builder.nextToken
    public val scanBy: ScanBy? = builder.scanBy
    public val startDate: aws.smithy.kotlin.runtime.time.Instant? = builder.startDate

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeAlarmHistoryRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeAlarmHistoryRequest(")
        append("alarmContributorId=$alarmContributorId,")
        append("alarmName=$alarmName,")
        append("alarmTypes=$alarmTypes,")
        append("endDate=$endDate,")
        append("historyItemType=$historyItemType,")
        append("maxRecords=$maxRecords,")
        append("nextToken=$nextToken,")
        append("scanBy=$scanBy,")
        append("startDate=$startDate")
        append(")")
    }

    /**
     * Folds all nine fields as result = 31 * result + hash in declaration order, counting null as
     * 0, and overflow wraps as Kotlin Int arithmetic does. For example, with only maxRecords = 5
     * set, the result is 5 after maxRecords, then 155, 4805 and 148955 after the three later
     * fields.
     */
    override fun hashCode(): kotlin.Int {
        var result = alarmContributorId?.hashCode() ?: 0
        result = 31 * result + (alarmName?.hashCode() ?: 0)
        result = 31 * result + (alarmTypes?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (historyItemType?.hashCode() ?: 0)
        result = 31 * result + (maxRecords?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (scanBy?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Then each of the nine fields is compared with ==, and the first mismatch returns false;
        // the lists are compared element by element, in order.
        if (other == null || this::class != other::class) return false

        other as DescribeAlarmHistoryRequest

        if (alarmContributorId != other.alarmContributorId) return false
        if (alarmName != other.alarmName) return false
        if (alarmTypes != other.alarmTypes) return false
        if (endDate != other.endDate) return false
        if (historyItemType != other.historyItemType) return false
        if (maxRecords != other.maxRecords) return false
        if (nextToken != other.nextToken) return false
        if (scanBy != other.scanBy) return false
        if (startDate != other.startDate) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeAlarmHistoryRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmContributorId: String? = null
        public var alarmName: String? = null
        public var alarmTypes: List<AlarmType>? = null
        public var endDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var historyItemType: HistoryItemType? = null
        public var maxRecords: Int? = null
        public var nextToken: String? = null
        public var scanBy: ScanBy? = null
        public var startDate: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        // Copies all nine fields from x, which copy relies on to carry every value over before its
        // block runs; a field added to the class must also be assigned here, or copy would drop
        // it.
        @PublishedApi
        internal constructor(x: DescribeAlarmHistoryRequest) : this() {
            this.alarmContributorId = x.alarmContributorId
            this.alarmName = x.alarmName
            this.alarmTypes = x.alarmTypes
            this.endDate = x.endDate
            this.historyItemType = x.historyItemType
            this.maxRecords = x.maxRecords
            this.nextToken = x.nextToken
            this.scanBy = x.scanBy
            this.startDate = x.startDate
        }

        @PublishedApi
        internal fun build(): DescribeAlarmHistoryRequest = DescribeAlarmHistoryRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
