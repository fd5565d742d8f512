/*
 * Holds four optional request fields: an alarm name, a record limit, a continuation token and a
 * list of statuses. All are nullable and read-only once built. Callers set Builder properties
 * inside a block passed to invoke or copy. build hands the Builder to the private constructor,
 * which reads each property once. toString, equals and hashCode cover the same four fields in the
 * same order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListAlarmMuteRulesRequest private constructor(builder: Builder) {
    public val alarmName: String? = builder.alarmName
    /**
     * Nothing here checks the range, so zero or negative values pass through build unchanged.
     */
    public val maxRecords: Int? = builder.maxRecords
    public val nextToken: String? = builder.nextToken
    public val statuses: List<AlarmMuteRuleStatus>? = builder.statuses

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListAlarmMuteRulesRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListAlarmMuteRulesRequest(")
        append("alarmName=$alarmName,")
        append("maxRecords=$maxRecords,")
        append("nextToken=$nextToken,")
        append("statuses=$statuses")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = alarmName?.hashCode() ?: 0
        // Example: with only maxRecords = 10 set, result goes 0, then 10, then 310, then 9610
        // after the two null fields.
        result = 31 * result + (maxRecords?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (statuses?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListAlarmMuteRulesRequest

        if (alarmName != other.alarmName) return false
        if (maxRecords != other.maxRecords) return false
        if (nextToken != other.nextToken) return false
        if (statuses != other.statuses) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListAlarmMuteRulesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmName: String? = null
        public var maxRecords: Int? = null
        public var nextToken: String? = null
        public var statuses: List<AlarmMuteRuleStatus>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListAlarmMuteRulesRequest) : this() {
            // Each field is copied by reference, so statuses shares the original list. A field
            // left out here would come back null from copy.
            this.alarmName = x.alarmName
            this.maxRecords = x.maxRecords
            this.nextToken = x.nextToken
            this.statuses = x.statuses
        }

        @PublishedApi
        internal fun build(): ListAlarmMuteRulesRequest = ListAlarmMuteRulesRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
