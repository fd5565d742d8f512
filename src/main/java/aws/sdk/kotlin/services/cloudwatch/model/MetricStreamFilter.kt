/*
 * Pairs a namespace with an optional list of metric names in an immutable value built by its
 * nested Builder, with equality and hashing over both fields.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricStreamFilter private constructor(builder: Builder) {
    /**
     * Null and an empty list are different values: equals tells them apart, and they hash to 0 and
     * 1.
     */
    public val metricNames: List<String>? = builder.metricNames
    public val namespace: String? = builder.namespace

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MetricStreamFilter = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MetricStreamFilter(")
        append("metricNames=$metricNames,")
        append("namespace=$namespace")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Example: empty metricNames with a null namespace give 31*1 + 0 = 31, while both null
        // give 0.
        var result = metricNames?.hashCode() ?: 0
        result = 31 * result + (namespace?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MetricStreamFilter

        if (metricNames != other.metricNames) return false
        if (namespace != other.namespace) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MetricStreamFilter = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var metricNames: List<String>? = null
        public var namespace: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MetricStreamFilter) : this() {
            // The list is taken by reference, so the copy and the source share one list object.
            this.metricNames = x.metricNames
            this.namespace = x.namespace
        }

        @PublishedApi
        internal fun build(): MetricStreamFilter = MetricStreamFilter(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
