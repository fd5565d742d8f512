/*
 * Holds the optional results of an insight rule report: an aggregate value with its statistic
 * name, an approximate unique count, key labels, and lists of contributors and metric datapoints.
 * The object cannot change once built: a Builder collects the values, and build passes it to the
 * private constructor. equals and hashCode walk the six fields in declaration order. The nested
 * InsightRuleContributor and InsightRuleMetricDatapoint lists are compared element by element
 * through those classes' own equals and hashCode.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetInsightRuleReportResponse private constructor(builder: Builder) {
    public val aggregateValue: Double? = builder.aggregateValue
    public val aggregationStatistic: String? = builder.aggregationStatistic
    public val approximateUniqueCount: Long? = builder.approximateUniqueCount
    /**
     * The contributor and datapoint lists are kept as the same list objects the builder held, so a
     * built response and any copy made from it share them.
     */
    public val contributors: List<InsightRuleContributor>? = builder.contributors
    public val keyLabels: List<String>? = builder.keyLabels
    public val metricDatapoints: List<InsightRuleMetricDatapoint>? = builder.metricDatapoints

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetInsightRuleReportResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetInsightRuleReportResponse(")
        append("aggregateValue=$aggregateValue,")
        append("aggregationStatistic=$aggregationStatistic,")
        append("approximateUniqueCount=$approximateUniqueCount,")
        append("contributors=$contributors,")
        append("keyLabels=$keyLabels,")
        append("metricDatapoints=$metricDatapoints")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = aggregateValue?.hashCode() ?: 0
        result = 31 * result + (aggregationStatistic?.hashCode() ?: 0)
        // approximateUniqueCount is a Long, so it hashes through Long.hashCode, which folds its
        // upper and lower 32 bits together before the multiply-by-31 step.
        result = 31 * result + (approximateUniqueCount?.hashCode() ?: 0)
        result = 31 * result + (contributors?.hashCode() ?: 0)
        result = 31 * result + (keyLabels?.hashCode() ?: 0)
        result = 31 * result + (metricDatapoints?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetInsightRuleReportResponse

        if (aggregateValue != other.aggregateValue) return false
        if (aggregationStatistic != other.aggregationStatistic) return false
        if (approximateUniqueCount != other.approximateUniqueCount) return false
        if (contributors != other.contributors) return false
        if (keyLabels != other.keyLabels) return false
        if (metricDatapoints != other.metricDatapoints) return false

        return true
    }

    /**
     * With an empty block, the copy holds the same field values and the same list instances, so it
     * equals the original.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetInsightRuleReportResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var aggregateValue: Double? = null
        public var aggregationStatistic: String? = null
        public var approximateUniqueCount: Long? = null
        public var contributors: List<InsightRuleContributor>? = null
        public var keyLabels: List<String>? = null
        public var metricDatapoints: List<InsightRuleMetricDatapoint>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetInsightRuleReportResponse) : this() {
            this.aggregateValue = x.aggregateValue
            this.aggregationStatistic = x.aggregationStatistic
            this.approximateUniqueCount = x.approximateUniqueCount
            this.contributors = x.contributors
            this.keyLabels = x.keyLabels
            this.metricDatapoints = x.metricDatapoints
        }

        @PublishedApi
        internal fun build(): GetInsightRuleReportResponse = GetInsightRuleReportResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
