/*
 * Wraps a list of MetricDataQuery entries in an immutable value built by its nested Builder.
 * Equality and hashing delegate to the list, and so to each query's own equals and hashCode.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricMathAnomalyDetector private constructor(builder: Builder) {
    /**
     * Null when unset, which is not the same as an empty list: null hashes to 0, while an empty
     * list hashes to 1 by List.hashCode.
     */
    public val metricDataQueries: List<MetricDataQuery>? = builder.metricDataQueries

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MetricMathAnomalyDetector = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MetricMathAnomalyDetector(")
        append("metricDataQueries=$metricDataQueries")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = metricDataQueries?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MetricMathAnomalyDetector

        if (metricDataQueries != other.metricDataQueries) return false

        return true
    }

    /**
     * The held type is a read-only List, so appending needs a new list, e.g. copy {
     * metricDataQueries = metricDataQueries.orEmpty() + q }.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MetricMathAnomalyDetector = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var metricDataQueries: List<MetricDataQuery>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MetricMathAnomalyDetector) : this() {
            this.metricDataQueries = x.metricDataQueries
        }

        @PublishedApi
        internal fun build(): MetricMathAnomalyDetector = MetricMathAnomalyDetector(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
