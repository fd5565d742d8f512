/*
 * Couples a list of extra statistic names with a list of MetricStreamStatisticsMetric entries in
 * an immutable value built by its nested Builder. Equality and hashing delegate to both lists. For
 * includeMetrics, that means each entry's own equals and hashCode on namespace and metric name.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricStreamStatisticsConfiguration private constructor(builder: Builder) {
    /**
     * Strings are held as given; nothing here checks or deduplicates them, so duplicates count for
     * equals and hashCode.
     */
    public val additionalStatistics: List<String>? = builder.additionalStatistics
    public val includeMetrics: List<MetricStreamStatisticsMetric>? = builder.includeMetrics

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MetricStreamStatisticsConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MetricStreamStatisticsConfiguration(")
        append("additionalStatistics=$additionalStatistics,")
        append("includeMetrics=$includeMetrics")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = additionalStatistics?.hashCode() ?: 0
        // Example: a null additionalStatistics with an empty includeMetrics gives 31*0 + 1 = 1.
        result = 31 * result + (includeMetrics?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MetricStreamStatisticsConfiguration

        if (additionalStatistics != other.additionalStatistics) return false
        if (includeMetrics != other.includeMetrics) return false

        return true
    }

    /**
     * Example: config.copy { includeMetrics = listOf(m) } replaces the whole list rather than
     * adding to it.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MetricStreamStatisticsConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var additionalStatistics: List<String>? = null
        public var includeMetrics: List<MetricStreamStatisticsMetric>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MetricStreamStatisticsConfiguration) : this() {
            this.additionalStatistics = x.additionalStatistics
            this.includeMetrics = x.includeMetrics
        }

        @PublishedApi
        internal fun build(): MetricStreamStatisticsConfiguration = MetricStreamStatisticsConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
