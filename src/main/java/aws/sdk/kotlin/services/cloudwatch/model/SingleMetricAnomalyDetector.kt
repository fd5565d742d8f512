/*
 * Stores five optional values in an immutable object that can only be created through its Builder.
 * The flow is the same as the other model classes here: set builder vars, call build, and the
 * private constructor reads each var into a val. copy pre-fills a builder from an existing
 * instance, so unchanged fields carry over. equals and hashCode both use all five fields, so equal
 * instances always hash alike.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SingleMetricAnomalyDetector private constructor(builder: Builder) {
    public val accountId: String? = builder.accountId
    public val dimensions: List<Dimension>? = builder.dimensions
    public val metricName: String? = builder.metricName
    public val namespace: String? = builder.namespace
    public val stat: String? = builder.stat

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SingleMetricAnomalyDetector = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SingleMetricAnomalyDetector(")
        append("accountId=$accountId,")
        append("dimensions=$dimensions,")
        append("metricName=$metricName,")
        append("namespace=$namespace,")
        append("stat=$stat")
        append(")")
    }

    /**
     * Example: accountId "a" with all other fields null gives 97, then 31*97 = 3007, 93217,
     * 2889727 and finally 89581537.
     */
    override fun hashCode(): kotlin.Int {
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (metricName?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (stat?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SingleMetricAnomalyDetector

        if (accountId != other.accountId) return false
        // dimensions compare as lists, so the same elements in another order make the objects
        // unequal.
        if (dimensions != other.dimensions) return false
        if (metricName != other.metricName) return false
        if (namespace != other.namespace) return false
        if (stat != other.stat) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SingleMetricAnomalyDetector = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // Each builder var starts null and build never checks it, so any field of the result may
        // be null.
        public var accountId: String? = null
        public var dimensions: List<Dimension>? = null
        public var metricName: String? = null
        public var namespace: String? = null
        public var stat: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SingleMetricAnomalyDetector) : this() {
            this.accountId = x.accountId
            this.dimensions = x.dimensions
            this.metricName = x.metricName
            this.namespace = x.namespace
            this.stat = x.stat
        }

        @PublishedApi
        internal fun build(): SingleMetricAnomalyDetector = SingleMetricAnomalyDetector(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
