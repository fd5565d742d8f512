/*
 * Holds a pair of nullable Instant values, startTime and endTime, set through a Builder and frozen
 * at build. Values are stored as given. Creation goes through the companion invoke or copy, and
 * equality and hashing cover both fields.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Range private constructor(builder: Builder) {
    public val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Range = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Range(")
        append("endTime=$endTime,")
        append("startTime=$startTime")
        append(")")
    }

    /**
     * endTime is folded first: with both null the result is 0, with only startTime set (hash h) it
     * is h, and with only endTime set (hash e) it is 31 * e.
     */
    override fun hashCode(): kotlin.Int {
        var result = endTime?.hashCode() ?: 0
        result = 31 * result + (startTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Range

        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false

        return true
    }

    /**
     * Keeps both current instants unless the lambda reassigns them.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Range = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var endTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Range) : this() {
            this.endTime = x.endTime
            this.startTime = x.startTime
        }

        @PublishedApi
        internal fun build(): Range = Range(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
