/*
 * Gathers the optional inputs of an insight rule report request: a rule name, start and end
 * instants, a period, a maximum contributor count, an ordering string and a list of metric names.
 * Values are set on the mutable Builder, either directly or through the companion invoke lambda.
 * They are fixed into read-only properties when build passes the builder to the private
 * constructor. copy seeds a new builder from an existing request, so a block can change a few
 * fields and leave the rest as they were.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetInsightRuleReportRequest private constructor(builder: Builder) {
    public val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime
    public val maxContributorCount: Int? = builder.maxContributorCount
    /**
     * The list reference is stored exactly as the builder held it and is not copied here. A
     * mutable list that its owner changes later therefore changes this request too.
     */
    public val metrics: List<String>? = builder.metrics
    public val orderBy: String? = builder.orderBy
    public val period: Int? = builder.period
    public val ruleName: String? = builder.ruleName
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetInsightRuleReportRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetInsightRuleReportRequest(")
        append("endTime=$endTime,")
        append("maxContributorCount=$maxContributorCount,")
        append("metrics=$metrics,")
        append("orderBy=$orderBy,")
        append("period=$period,")
        append("ruleName=$ruleName,")
        append("startTime=$startTime")
        append(")")
    }

    /**
     * All seven fields feed the hash in declaration order. Swapping two values, such as period and
     * maxContributorCount, usually changes the hash, because each earlier field is multiplied by a
     * higher power of 31.
     */
    override fun hashCode(): kotlin.Int {
        var result = endTime?.hashCode() ?: 0
        result = 31 * result + (maxContributorCount?.hashCode() ?: 0)
        result = 31 * result + (metrics?.hashCode() ?: 0)
        result = 31 * result + (orderBy?.hashCode() ?: 0)
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + (ruleName?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetInsightRuleReportRequest

        if (endTime != other.endTime) return false
        if (maxContributorCount != other.maxContributorCount) return false
        // Lists are compared with List equality, so the same metric names in a different order
        // make two requests unequal.
        if (metrics != other.metrics) return false
        if (orderBy != other.orderBy) return false
        if (period != other.period) return false
        if (ruleName != other.ruleName) return false
        if (startTime != other.startTime) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetInsightRuleReportRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var endTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var maxContributorCount: Int? = null
        public var metrics: List<String>? = null
        public var orderBy: String? = null
        public var period: Int? = null
        public var ruleName: String? = null
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetInsightRuleReportRequest) : this() {
            this.endTime = x.endTime
            this.maxContributorCount = x.maxContributorCount
            this.metrics = x.metrics
            this.orderBy = x.orderBy
            this.period = x.period
            this.ruleName = x.ruleName
            this.startTime = x.startTime
        }

        @PublishedApi
        internal fun build(): GetInsightRuleReportRequest = GetInsightRuleReportRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
