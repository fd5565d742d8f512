/*
 * Identifies a metric by namespace, name and a list of Dimension values, as an immutable object
 * assembled by its nested Builder. It appears as an element of ListMetricsResponse.metrics and
 * inside MetricStat. Its equals and hashCode therefore also decide how those outer objects
 * compare.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Metric private constructor(builder: Builder) {
    public val dimensions: List<Dimension>? = builder.dimensions
    public val metricName: String? = builder.metricName
    public val namespace: String? = builder.namespace

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Metric = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Metric(")
        append("dimensions=$dimensions,")
        append("metricName=$metricName,")
        append("namespace=$namespace")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The dimension list hash depends on element order, per List.hashCode, which matches the
        // ordered equality below.
        var result = dimensions?.hashCode() ?: 0
        result = 31 * result + (metricName?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Metric

        // List equality is ordered, so the same dimensions in a different order make two metrics
        // unequal.
        if (dimensions != other.dimensions) return false
        if (metricName != other.metricName) return false
        if (namespace != other.namespace) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Metric = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var dimensions: List<Dimension>? = null
        public var metricName: String? = null
        public var namespace: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Metric) : this() {
            // Assigns the list reference rather than copying the list, so the copy and the
            // original hold the same list object.
            this.dimensions = x.dimensions
            this.metricName = x.metricName
            this.namespace = x.namespace
        }

        @PublishedApi
        internal fun build(): Metric = Metric(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
