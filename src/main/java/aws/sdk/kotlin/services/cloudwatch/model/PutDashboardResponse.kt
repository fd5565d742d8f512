/*
 * Wraps an optional list of dashboard validation messages returned when a dashboard is put. It
 * follows the same pattern as the other models: a Builder filled through the companion invoke, a
 * private constructor that snapshots it, and copy starting from a pre-filled Builder.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutDashboardResponse private constructor(builder: Builder) {
    public val dashboardValidationMessages: List<DashboardValidationMessage>? = builder.dashboardValidationMessages

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutDashboardResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutDashboardResponse(")
        append("dashboardValidationMessages=$dashboardValidationMessages")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null and empty lists are kept apart. A null list hashes to 0 and an empty list to 1
        // under the standard List hash, and equals also treats them as different.
        var result = dashboardValidationMessages?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutDashboardResponse

        // The list comparison delegates to each DashboardValidationMessage's equals, element by
        // element and in order.
        if (dashboardValidationMessages != other.dashboardValidationMessages) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutDashboardResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var dashboardValidationMessages: List<DashboardValidationMessage>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutDashboardResponse) : this() {
            // Assigns the same list reference, so a copy and its source observe the same list
            // object.
            this.dashboardValidationMessages = x.dashboardValidationMessages
        }

        @PublishedApi
        internal fun build(): PutDashboardResponse = PutDashboardResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
