/*
 * Holds the reply to a put-metric-stream call as a single nullable arn string. It is created
 * through the companion invoke or copy, which fill a Builder and call build. equals, hashCode and
 * toString all depend on arn alone.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutMetricStreamResponse private constructor(builder: Builder) {
    public val arn: String? = builder.arn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutMetricStreamResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutMetricStreamResponse(")
        append("arn=$arn")
        append(")")
    }

    /**
     * With arn null the hash is 0; otherwise it is the string's own hash, which keeps it
     * consistent with equals, since that compares only arn.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutMetricStreamResponse

        if (arn != other.arn) return false

        return true
    }

    /**
     * Seeds the builder with the current arn, so an empty lambda yields an equal but separate
     * object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutMetricStreamResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutMetricStreamResponse) : this() {
            this.arn = x.arn
        }

        @PublishedApi
        internal fun build(): PutMetricStreamResponse = PutMetricStreamResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
