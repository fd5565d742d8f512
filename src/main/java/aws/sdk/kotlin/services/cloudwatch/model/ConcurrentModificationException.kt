/*
 * Models a client-side CloudWatch error raised when more than one process modifies a resource at
 * once, carrying only an optional message. Callers build it through the companion invoke with a
 * builder lambda. copy takes the same path after seeding a Builder from an existing instance, so
 * both end in Builder.build and the private constructor. The init block tags each instance's error
 * metadata as a client error, and equality, hashing and toString look at the message alone.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * More than one process tried to modify a resource at the same time.
 */
public class ConcurrentModificationException private constructor(builder: Builder) : CloudWatchException(builder.message) {
    /**
     * Marks the error as the caller's fault in the SDK error metadata, so code that reads the
     * ErrorType attribute can tell it apart from service-side errors.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.cloudwatch.model.ConcurrentModificationException {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("ConcurrentModificationException(")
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
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.cloudwatch.model.ConcurrentModificationException

        if (message != other.message) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.cloudwatch.model.ConcurrentModificationException {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cloudwatch.model.ConcurrentModificationException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.cloudwatch.model.ConcurrentModificationException = aws.sdk.kotlin.services.cloudwatch.model.ConcurrentModificationException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
