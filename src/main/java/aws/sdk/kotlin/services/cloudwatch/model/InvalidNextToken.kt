/*
 * Defines an exception with an optional message, built through a Builder and handed to
 * CloudWatchException's constructor. Its init block tags the inherited sdkErrorMetadata with
 * ServiceException.ErrorType.Client, marking it as a client-side error. Equality, hashing and
 * toString use only the message.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class InvalidNextToken private constructor(builder: Builder) : CloudWatchException(builder.message) {
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        /**
         * invoke only builds the exception and does not throw it; throwing is left to the caller.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): InvalidNextToken = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("InvalidNextToken(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null message hashes to 0, so two instances without a message hash alike and also
        // compare equal.
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvalidNextToken

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InvalidNextToken = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InvalidNextToken) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): InvalidNextToken = InvalidNextToken(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
