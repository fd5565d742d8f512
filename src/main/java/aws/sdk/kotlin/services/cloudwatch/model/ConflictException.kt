/*
 * Models a client-side CloudWatch error for a conflicting attempt to modify a resource, holding
 * only an optional message. Instances are made only through the companion invoke or copy. Both run
 * a caller lambda on a Builder and then call build, which hands the builder to the private
 * constructor that passes the message up to CloudWatchException. copy seeds the builder from the
 * current instance, so a lambda that sets nothing yields an equal but separate object.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * There was a conflict with another attempt to modify the resource.
 */
public class ConflictException private constructor(builder: Builder) : CloudWatchException(builder.message) {
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.cloudwatch.model.ConflictException {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("ConflictException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means a ConflictException never equals a
        // ConcurrentModificationException, even when both carry the same message.
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.cloudwatch.model.ConflictException

        if (message != other.message) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.cloudwatch.model.ConflictException {
        // Builder(this) copies the message first, so the lambda only overrides what it sets, and
        // the default empty lambda gives a plain clone.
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
        internal constructor(x: aws.sdk.kotlin.services.cloudwatch.model.ConflictException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.cloudwatch.model.ConflictException = aws.sdk.kotlin.services.cloudwatch.model.ConflictException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
