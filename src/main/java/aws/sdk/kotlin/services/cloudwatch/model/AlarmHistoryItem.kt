/*
 * Describes one entry of an alarm's history: the alarm and contributor it concerns, the entry's
 * type, a summary, a raw data string and a timestamp, all nullable. Instances are immutable and
 * are built only through the nested Builder. The companion invoke gives a new item, and copy gives
 * a variant of an existing one. Equality and hashing compare all eight fields by value, so two
 * items built with equal field values are equal and hash alike.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AlarmHistoryItem private constructor(builder: Builder) {
    public val alarmContributorAttributes: Map<String, String>? = builder.alarmContributorAttributes
    public val alarmContributorId: String? = builder.alarmContributorId
    public val alarmName: String? = builder.alarmName
    /**
     * The known members of AlarmType are singletons, so equality on this field means the same
     * object, or two SdkUnknown values holding the same string.
     */
    public val alarmType: AlarmType? = builder.alarmType
    public val historyData: String? = builder.historyData
    public val historyItemType: HistoryItemType? = builder.historyItemType
    public val historySummary: String? = builder.historySummary
    public val timestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.timestamp

    public companion object {
        /**
         * AlarmHistoryItem { alarmName = "a" } runs the block on a fresh all-null Builder, so
         * every field the block does not set stays null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): AlarmHistoryItem = Builder().apply(block).build()
    }

    /**
     * Prints every field, nulls included, as name=value pairs joined by commas with no spaces;
     * historyData is printed whole.
     */
    override fun toString(): kotlin.String = buildString {
        append("AlarmHistoryItem(")
        append("alarmContributorAttributes=$alarmContributorAttributes,")
        append("alarmContributorId=$alarmContributorId,")
        append("alarmName=$alarmName,")
        append("alarmType=$alarmType,")
        append("historyData=$historyData,")
        append("historyItemType=$historyItemType,")
        append("historySummary=$historySummary,")
        append("timestamp=$timestamp")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = alarmContributorAttributes?.hashCode() ?: 0
        result = 31 * result + (alarmContributorId?.hashCode() ?: 0)
        result = 31 * result + (alarmName?.hashCode() ?: 0)
        result = 31 * result + (alarmType?.hashCode() ?: 0)
        result = 31 * result + (historyData?.hashCode() ?: 0)
        result = 31 * result + (historyItemType?.hashCode() ?: 0)
        result = 31 * result + (historySummary?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The class is final, so the exact-class check admits no subclasses and behaves like an
        // is-check before the cast.
        if (other == null || this::class != other::class) return false

        other as AlarmHistoryItem

        if (alarmContributorAttributes != other.alarmContributorAttributes) return false
        if (alarmContributorId != other.alarmContributorId) return false
        if (alarmName != other.alarmName) return false
        if (alarmType != other.alarmType) return false
        if (historyData != other.historyData) return false
        if (historyItemType != other.historyItemType) return false
        if (historySummary != other.historySummary) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AlarmHistoryItem = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmContributorAttributes: Map<String, String>? = null
        public var alarmContributorId: String? = null
        public var alarmName: String? = null
        public var alarmType: AlarmType? = null
        public var historyData: String? = null
        public var historyItemType: HistoryItemType? = null
        public var historySummary: String? = null
        public var timestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        // Seeds every var from x, so a copy block only has to set the fields it changes; the
        // attributes map is the same reference, not a new map.
        @PublishedApi
        internal constructor(x: AlarmHistoryItem) : this() {
            this.alarmContributorAttributes = x.alarmContributorAttributes
            this.alarmContributorId = x.alarmContributorId
            this.alarmName = x.alarmName
            this.alarmType = x.alarmType
            this.historyData = x.historyData
            this.historyItemType = x.historyItemType
            this.historySummary = x.historySummary
            this.timestamp = x.timestamp
        }

        @PublishedApi
        internal fun build(): AlarmHistoryItem = AlarmHistoryItem(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
