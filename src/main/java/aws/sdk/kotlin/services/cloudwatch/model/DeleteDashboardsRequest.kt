/*
 * Carries the list of dashboard names for a delete request as an immutable object built from a
 * Builder via invoke or copy. The list is nullable, and nothing here checks for empty or duplicate
 * names.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteDashboardsRequest private constructor(builder: Builder) {
    /**
     * Keeps the Builder's list reference as is, so a copy and its original share the same list
     * unless the copy's block assigns a new one.
     */
    public val dashboardNames: List<String>? = builder.dashboardNames

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteDashboardsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteDashboardsRequest(")
        append("dashboardNames=$dashboardNames")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Delegates to the list's hashCode, which depends on element order, so the same names in a
        // different order hash and compare differently.
        var result = dashboardNames?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteDashboardsRequest

        if (dashboardNames != other.dashboardNames) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteDashboardsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var dashboardNames: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteDashboardsRequest) : this() {
            this.dashboardNames = x.dashboardNames
        }

        @PublishedApi
        internal fun build(): DeleteDashboardsRequest = DeleteDashboardsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
