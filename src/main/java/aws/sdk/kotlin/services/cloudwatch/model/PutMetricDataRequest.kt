/*
 * Holds the inputs for a put-metric-data call as four nullable, read-only values taken from a
 * mutable Builder. Callers fill the builder inside a lambda given to the companion invoke or to
 * copy. build hands the builder to the private constructor, which reads each field once, so later
 * changes to that builder never reach the built request. equals, hashCode and toString all cover
 * the same four fields in the same order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutMetricDataRequest private constructor(builder: Builder) {
    public val entityMetricData: List<EntityMetricData>? = builder.entityMetricData
    public val metricData: List<MetricDatum>? = builder.metricData
    public val namespace: String? = builder.namespace
    public val strictEntityValidation: Boolean? = builder.strictEntityValidation

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutMetricDataRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutMetricDataRequest(")
        append("entityMetricData=$entityMetricData,")
        append("metricData=$metricData,")
        append("namespace=$namespace,")
        append("strictEntityValidation=$strictEntityValidation")
        append(")")
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + fieldHash, counting null as
     * 0; with only namespace = "a" (hash 97) set, the steps give 0, 0, 97, then 31 * 97 = 3007.
     */
    override fun hashCode(): kotlin.Int {
        var result = entityMetricData?.hashCode() ?: 0
        result = 31 * result + (metricData?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (strictEntityValidation?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutMetricDataRequest

        if (entityMetricData != other.entityMetricData) return false
        if (metricData != other.metricData) return false
        if (namespace != other.namespace) return false
        if (strictEntityValidation != other.strictEntityValidation) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutMetricDataRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var entityMetricData: List<EntityMetricData>? = null
        public var metricData: List<MetricDatum>? = null
        public var namespace: String? = null
        public var strictEntityValidation: Boolean? = null

        // @PublishedApi lets the public inline invoke and copy call this internal constructor from
        // code outside the module.
        @PublishedApi
        internal constructor()

        // Copies references only, so the source and the new builder hold the same list instances;
        // copy shares lists rather than duplicating them.
        @PublishedApi
        internal constructor(x: PutMetricDataRequest) : this() {
            this.entityMetricData = x.entityMetricData
            this.metricData = x.metricData
            this.namespace = x.namespace
            this.strictEntityValidation = x.strictEntityValidation
        }

        @PublishedApi
        internal fun build(): PutMetricDataRequest = PutMetricDataRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
