/*
 * Describes one query entry with an id, an optional expression or MetricStat, a label, a period,
 * an account and a returnData flag, as an immutable value from its nested Builder.
 * MetricMathAnomalyDetector holds lists of these and compares each query in order through this
 * equals. Every field is nullable and the class checks no combination of them. A query with both
 * expression and metricStat set, or with neither, still builds without error.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricDataQuery private constructor(builder: Builder) {
    public val accountId: String? = builder.accountId
    public val expression: String? = builder.expression
    public val id: String? = builder.id
    public val label: String? = builder.label
    /**
     * Compared with MetricStat.equals, which in turn compares its nested Metric, so equality here
     * reaches down through that whole chain.
     */
    public val metricStat: MetricStat? = builder.metricStat
    /**
     * Stored as given, with no range check; null means unset and is distinct from 0.
     */
    public val period: Int? = builder.period
    public val returnData: Boolean? = builder.returnData

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MetricDataQuery = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MetricDataQuery(")
        append("accountId=$accountId,")
        append("expression=$expression,")
        append("id=$id,")
        append("label=$label,")
        append("metricStat=$metricStat,")
        append("period=$period,")
        append("returnData=$returnData")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Seven fields fold left to right, each step multiplying by 31. accountId ends up weighted
        // by 31^6, id by 31^4 and returnData by 1, and Int overflow wraps silently.
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (expression?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (metricStat?.hashCode() ?: 0)
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + (returnData?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MetricDataQuery

        if (accountId != other.accountId) return false
        if (expression != other.expression) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (metricStat != other.metricStat) return false
        if (period != other.period) return false
        if (returnData != other.returnData) return false

        return true
    }

    /**
     * Example: query.copy { returnData = false } keeps the other six fields and the same
     * MetricStat object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MetricDataQuery = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var accountId: String? = null
        public var expression: String? = null
        public var id: String? = null
        public var label: String? = null
        public var metricStat: MetricStat? = null
        public var period: Int? = null
        public var returnData: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MetricDataQuery) : this() {
            this.accountId = x.accountId
            this.expression = x.expression
            this.id = x.id
            this.label = x.label
            this.metricStat = x.metricStat
            this.period = x.period
            this.returnData = x.returnData
        }

        @PublishedApi
        internal fun build(): MetricDataQuery = MetricDataQuery(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
