/*
 * Holds the nine nullable, read-only inputs for a put-metric-stream call, each copied from a
 * mutable Builder when the private constructor runs. Callers set builder fields inside a lambda
 * passed to the companion invoke or to copy, and build then creates the immutable request.
 * toString, hashCode and equals each walk the same nine fields in declaration order, so adding a
 * field means updating all three together with the builder and its copying constructor.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutMetricStreamRequest private constructor(builder: Builder) {
    public val excludeFilters: List<MetricStreamFilter>? = builder.excludeFilters
    public val firehoseArn: String? = builder.firehoseArn
    public val includeFilters: List<MetricStreamFilter>? = builder.includeFilters
    public val includeLinkedAccountsMetrics: Boolean? = builder.includeLinkedAccountsMetrics
    public val name: String? = builder.name
    public val outputFormat: MetricStreamOutputFormat? = builder.outputFormat
    public val roleArn: String? = builder.roleArn
    public val statisticsConfigurations: List<MetricStreamStatisticsConfiguration>? = builder.statisticsConfigurations
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutMetricStreamRequest = Builder().apply(block).build()
    }

    /**
     * String templates print null fields as the text null, for example "name=null,", and lists
     * through their own toString.
     */
    override fun toString(): kotlin.String = buildString {
        append("PutMetricStreamRequest(")
        append("excludeFilters=$excludeFilters,")
        append("firehoseArn=$firehoseArn,")
        append("includeFilters=$includeFilters,")
        append("includeLinkedAccountsMetrics=$includeLinkedAccountsMetrics,")
        append("name=$name,")
        append("outputFormat=$outputFormat,")
        append("roleArn=$roleArn,")
        append("statisticsConfigurations=$statisticsConfigurations,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Each step is result = 31 * result + fieldHash with null counted as 0; with only name = "a"
     * (hash 97) set, the value is 97 after name, then 3007, 93217, 2889727 and finally 89581537
     * after tags.
     */
    override fun hashCode(): kotlin.Int {
        var result = excludeFilters?.hashCode() ?: 0
        result = 31 * result + (firehoseArn?.hashCode() ?: 0)
        result = 31 * result + (includeFilters?.hashCode() ?: 0)
        result = 31 * result + (includeLinkedAccountsMetrics?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (outputFormat?.hashCode() ?: 0)
        result = 31 * result + (roleArn?.hashCode() ?: 0)
        result = 31 * result + (statisticsConfigurations?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    /**
     * Two requests are equal only when all nine fields are equal; lists compare element by element
     * through List equality, and outputFormat through its own equals.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutMetricStreamRequest

        if (excludeFilters != other.excludeFilters) return false
        if (firehoseArn != other.firehoseArn) return false
        if (includeFilters != other.includeFilters) return false
        if (includeLinkedAccountsMetrics != other.includeLinkedAccountsMetrics) return false
        if (name != other.name) return false
        if (outputFormat != other.outputFormat) return false
        if (roleArn != other.roleArn) return false
        if (statisticsConfigurations != other.statisticsConfigurations) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Starts from a builder holding this request's current values, so the lambda sets only what
     * changes; with the default empty lambda the result is a new object equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutMetricStreamRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var excludeFilters: List<MetricStreamFilter>? = null
        public var firehoseArn: String? = null
        public var includeFilters: List<MetricStreamFilter>? = null
        public var includeLinkedAccountsMetrics: Boolean? = null
        public var name: String? = null
        public var outputFormat: MetricStreamOutputFormat? = null
        public var roleArn: String? = null
        public var statisticsConfigurations: List<MetricStreamStatisticsConfiguration>? = null
        public var tags: List<Tag>? = null

        // @PublishedApi lets the public inline invoke and copy reach this internal constructor.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutMetricStreamRequest) : this() {
            this.excludeFilters = x.excludeFilters
            this.firehoseArn = x.firehoseArn
            this.includeFilters = x.includeFilters
            this.includeLinkedAccountsMetrics = x.includeLinkedAccountsMetrics
            this.name = x.name
            this.outputFormat = x.outputFormat
            this.roleArn = x.roleArn
            this.statisticsConfigurations = x.statisticsConfigurations
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): PutMetricStreamRequest = PutMetricStreamRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
