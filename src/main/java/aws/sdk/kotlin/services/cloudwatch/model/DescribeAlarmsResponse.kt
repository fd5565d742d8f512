/*
 * Holds one page of alarm-listing results as an immutable value: three nullable lists of
 * composite, log and metric alarms, plus a nullable paging token. Instances come only from the
 * nested Builder, either fresh through the companion invoke or seeded from an existing value
 * through copy. The private constructor reads each builder field once, so later changes to that
 * builder do not reach the built object. equals and hashCode both use all four fields in the same
 * order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAlarmsResponse private constructor(builder: Builder) {
    public val compositeAlarms: List<CompositeAlarm>? = builder.compositeAlarms
    public val logAlarms: List<LogAlarm>? = builder.logAlarms
    public val metricAlarms: List<MetricAlarm>? = builder.metricAlarms
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Runs the block against a new empty Builder, so any field the block leaves unset stays
         * null. For example, DescribeAlarmsResponse { nextToken = "t" } has three null lists.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeAlarmsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeAlarmsResponse(")
        append("compositeAlarms=$compositeAlarms,")
        append("logAlarms=$logAlarms,")
        append("metricAlarms=$metricAlarms,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field counts as 0, and each step multiplies the running result by 31. With an
        // empty compositeAlarms list (hash 1) and every other field null, the result goes 1, 31,
        // 961, 29791.
        var result = compositeAlarms?.hashCode() ?: 0
        result = 31 * result + (logAlarms?.hashCode() ?: 0)
        result = 31 * result + (metricAlarms?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeAlarmsResponse

        if (compositeAlarms != other.compositeAlarms) return false
        if (logAlarms != other.logAlarms) return false
        if (metricAlarms != other.metricAlarms) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeAlarmsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var compositeAlarms: List<CompositeAlarm>? = null
        public var logAlarms: List<LogAlarm>? = null
        public var metricAlarms: List<MetricAlarm>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeAlarmsResponse) : this() {
            this.compositeAlarms = x.compositeAlarms
            this.logAlarms = x.logAlarms
            this.metricAlarms = x.metricAlarms
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): DescribeAlarmsResponse = DescribeAlarmsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
