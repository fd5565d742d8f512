/*
 * Holds four optional strings that describe one failed item as an immutable record. The fields are
 * filled through a Builder that the companion invoke or copy configures and then hands to the
 * private constructor. toString, hashCode and equals walk the four fields in the same fixed order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PartialFailure private constructor(builder: Builder) {
    public val exceptionType: String? = builder.exceptionType
    public val failureCode: String? = builder.failureCode
    public val failureDescription: String? = builder.failureDescription
    public val failureResource: String? = builder.failureResource

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PartialFailure = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PartialFailure(")
        append("exceptionType=$exceptionType,")
        append("failureCode=$failureCode,")
        append("failureDescription=$failureDescription,")
        append("failureResource=$failureResource")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, counting
        // null as 0. With only failureCode = "A" (hash 65), the value goes 0, 65, 2015, 62465.
        var result = exceptionType?.hashCode() ?: 0
        result = 31 * result + (failureCode?.hashCode() ?: 0)
        result = 31 * result + (failureDescription?.hashCode() ?: 0)
        result = 31 * result + (failureResource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The runtime class must match exactly, so an object of any other type is never equal to
        // this one, even with identical field values.
        if (other == null || this::class != other::class) return false

        other as PartialFailure

        if (exceptionType != other.exceptionType) return false
        if (failureCode != other.failureCode) return false
        if (failureDescription != other.failureDescription) return false
        if (failureResource != other.failureResource) return false

        return true
    }

    /**
     * With the default empty block, copy() returns a new instance equal to this one. A block such
     * as copy { failureCode = "X" } changes that one field and keeps the other three.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PartialFailure = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var exceptionType: String? = null
        public var failureCode: String? = null
        public var failureDescription: String? = null
        public var failureResource: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PartialFailure) : this() {
            this.exceptionType = x.exceptionType
            this.failureCode = x.failureCode
            this.failureDescription = x.failureDescription
            this.failureResource = x.failureResource
        }

        @PublishedApi
        internal fun build(): PartialFailure = PartialFailure(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
