/*
 * Models a client-side CloudWatch error for invalid dashboard data, carrying an optional message
 * plus an optional list of validation messages. It is created through the companion invoke or
 * copy, both of which fill a Builder in a lambda and then call build. The private constructor
 * sends the message to CloudWatchException and keeps the list as given. Equality, hashing and
 * toString take both the list and the message into account.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Some part of the dashboard data is invalid.
 */
public class DashboardInvalidInputError private constructor(builder: Builder) : CloudWatchException(builder.message) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.cloudwatch.model.DashboardInvalidInputError {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    /**
     * An array of validation messages.
     */
    public val dashboardValidationMessages: List<aws.sdk.kotlin.services.cloudwatch.model.DashboardValidationMessage>? = builder.dashboardValidationMessages

    /**
     * Runs after dashboardValidationMessages is assigned, because Kotlin runs property
     * initializers and init blocks in source order, and it tags the error as a client fault in the
     * metadata.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): kotlin.String = buildString {
        append("DashboardInvalidInputError(")
        append("dashboardValidationMessages=$dashboardValidationMessages,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // List hashing combines the element hashes in order, so two errors whose lists hold equal
        // messages in the same order hash alike; a null list or a null message counts as 0.
        var result = dashboardValidationMessages?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.cloudwatch.model.DashboardInvalidInputError

        if (dashboardValidationMessages != other.dashboardValidationMessages) return false
        if (message != other.message) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.cloudwatch.model.DashboardInvalidInputError {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var dashboardValidationMessages: List<aws.sdk.kotlin.services.cloudwatch.model.DashboardValidationMessage>? = null
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cloudwatch.model.DashboardInvalidInputError) : this() {
            // Only the list reference is copied, so the new error shares the same list instance
            // with the original unless the lambda assigns a different one.
            this.dashboardValidationMessages = x.dashboardValidationMessages
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.cloudwatch.model.DashboardInvalidInputError = aws.sdk.kotlin.services.cloudwatch.model.DashboardInvalidInputError(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
