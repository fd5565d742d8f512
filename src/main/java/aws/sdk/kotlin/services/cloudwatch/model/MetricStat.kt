/*
 * Combines a Metric with a period, a statistic name and a StandardUnit into an immutable value
 * built by its nested Builder; it is nested inside MetricDataQuery. Its equals goes through
 * Metric.equals. Two stats are therefore equal only when their metrics match in namespace, name
 * and dimension list, and their period, stat and unit also match.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricStat private constructor(builder: Builder) {
    public val metric: Metric? = builder.metric
    public val period: Int? = builder.period
    /**
     * A free string: nothing here checks it against known statistic names, and comparison is
     * case-sensitive.
     */
    public val stat: String? = builder.stat
    public val unit: StandardUnit? = builder.unit

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MetricStat = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MetricStat(")
        append("metric=$metric,")
        append("period=$period,")
        append("stat=$stat,")
        append("unit=$unit")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With four fields, result = 29791*h(metric) + 961*h(period) + 31*h(stat) + h(unit), where
        // null counts as 0 and overflow wraps around.
        var result = metric?.hashCode() ?: 0
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + (stat?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MetricStat

        if (metric != other.metric) return false
        if (period != other.period) return false
        if (stat != other.stat) return false
        if (unit != other.unit) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MetricStat = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var metric: Metric? = null
        public var period: Int? = null
        public var stat: String? = null
        public var unit: StandardUnit? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MetricStat) : this() {
            this.metric = x.metric
            this.period = x.period
            this.stat = x.stat
            this.unit = x.unit
        }

        // Each call produces a new instance, even from the same Builder, but those instances
        // compare equal.
        @PublishedApi
        internal fun build(): MetricStat = MetricStat(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
