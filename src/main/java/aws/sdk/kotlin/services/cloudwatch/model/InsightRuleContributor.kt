/*
 * Describes one contributor to an insight rule report: its key strings, an approximate aggregate
 * value and a list of datapoints. The Builder collects these, and build passes it to the private
 * constructor, which reads each field once. equals and hashCode then cover the three fields in
 * order, comparing the datapoint list through InsightRuleContributorDatapoint's own equality.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InsightRuleContributor private constructor(builder: Builder) {
    public val approximateAggregateValue: Double? = builder.approximateAggregateValue
    public val datapoints: List<InsightRuleContributorDatapoint>? = builder.datapoints
    /**
     * Keys are held as a List, so their order matters to equals and hashCode.
     */
    public val keys: List<String>? = builder.keys

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): InsightRuleContributor = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("InsightRuleContributor(")
        append("approximateAggregateValue=$approximateAggregateValue,")
        append("datapoints=$datapoints,")
        append("keys=$keys")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = approximateAggregateValue?.hashCode() ?: 0
        // For example, with approximateAggregateValue null, an empty datapoints list and keys
        // null, the result is (0*31 + 1)*31 + 0 = 31, since an empty List hashes to 1.
        result = 31 * result + (datapoints?.hashCode() ?: 0)
        result = 31 * result + (keys?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InsightRuleContributor

        if (approximateAggregateValue != other.approximateAggregateValue) return false
        if (datapoints != other.datapoints) return false
        if (keys != other.keys) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InsightRuleContributor = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var approximateAggregateValue: Double? = null
        public var datapoints: List<InsightRuleContributorDatapoint>? = null
        public var keys: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InsightRuleContributor) : this() {
            this.approximateAggregateValue = x.approximateAggregateValue
            this.datapoints = x.datapoints
            this.keys = x.keys
        }

        @PublishedApi
        internal fun build(): InsightRuleContributor = InsightRuleContributor(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
