/*
 * Pairs an optional Entity with an optional list of MetricDatum as one immutable value. It is
 * built through the Builder DSL and compared by both fields.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EntityMetricData private constructor(builder: Builder) {
    public val entity: Entity? = builder.entity
    public val metricData: List<MetricDatum>? = builder.metricData

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): EntityMetricData = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EntityMetricData(")
        append("entity=$entity,")
        append("metricData=$metricData")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The entity part comes from Entity.hashCode. Two values with equal Entity maps and equal
        // metricData lists therefore hash the same and compare equal.
        var result = entity?.hashCode() ?: 0
        result = 31 * result + (metricData?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EntityMetricData

        if (entity != other.entity) return false
        if (metricData != other.metricData) return false

        return true
    }

    /**
     * copy keeps the same Entity object and list reference unless the block replaces them. For
     * example, copy { metricData = null } keeps the entity and drops the list.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EntityMetricData = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var entity: Entity? = null
        public var metricData: List<MetricDatum>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EntityMetricData) : this() {
            this.entity = x.entity
            this.metricData = x.metricData
        }

        @PublishedApi
        internal fun build(): EntityMetricData = EntityMetricData(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
