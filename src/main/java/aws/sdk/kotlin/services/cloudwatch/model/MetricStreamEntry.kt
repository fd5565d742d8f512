/*
 * Holds seven nullable fields describing a stream entry as an immutable value: two ARN strings, a
 * name, two Instants, an output format and a state string. The value is created only through the
 * nested Builder. The companion invoke starts from nulls and copy starts from this entry's fields.
 * Both run the block and then call build.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricStreamEntry private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val creationDate: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDate
    public val firehoseArn: String? = builder.firehoseArn
    public val lastUpdateDate: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdateDate
    public val name: String? = builder.name
    /**
     * Json, Opentelemetry07 and Opentelemetry10 are single objects, so equal known formats are the
     * same instance. SdkUnknown("x") equals another SdkUnknown("x") by its string.
     */
    public val outputFormat: MetricStreamOutputFormat? = builder.outputFormat
    /**
     * A plain string, unlike outputFormat, so any text is held as is and compared
     * case-sensitively.
     */
    public val state: String? = builder.state

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MetricStreamEntry = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MetricStreamEntry(")
        append("arn=$arn,")
        append("creationDate=$creationDate,")
        append("firehoseArn=$firehoseArn,")
        append("lastUpdateDate=$lastUpdateDate,")
        append("name=$name,")
        append("outputFormat=$outputFormat,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With seven fields, arn carries a weight of 31^6 = 887503681 before wraparound and state
        // a weight of 1; null fields add 0.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        result = 31 * result + (firehoseArn?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateDate?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (outputFormat?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MetricStreamEntry

        // Checks stop at the first differing field, in declaration order, and the result is false
        // whichever field differs.
        if (arn != other.arn) return false
        if (creationDate != other.creationDate) return false
        if (firehoseArn != other.firehoseArn) return false
        if (lastUpdateDate != other.lastUpdateDate) return false
        if (name != other.name) return false
        if (outputFormat != other.outputFormat) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Example: entry.copy { state = "x" } gives an entry equal to the source in every field but
     * state.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MetricStreamEntry = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var firehoseArn: String? = null
        public var lastUpdateDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var name: String? = null
        public var outputFormat: MetricStreamOutputFormat? = null
        public var state: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MetricStreamEntry) : this() {
            this.arn = x.arn
            this.creationDate = x.creationDate
            this.firehoseArn = x.firehoseArn
            this.lastUpdateDate = x.lastUpdateDate
            this.name = x.name
            this.outputFormat = x.outputFormat
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): MetricStreamEntry = MetricStreamEntry(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
