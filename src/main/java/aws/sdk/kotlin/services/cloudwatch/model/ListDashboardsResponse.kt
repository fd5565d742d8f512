/*
 * Represents one response page: an optional list of dashboard entries plus an optional token,
 * fixed once built. Instances come from invoke with a fresh Builder, or from copy with a Builder
 * pre-filled from an existing response. In both cases the caller's block runs before build.
 * Equality needs the exact same class, equal entry lists and equal tokens.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDashboardsResponse private constructor(builder: Builder) {
    /**
     * An empty list and null are different values here: equals treats them as unequal, and null
     * hashes to 0.
     */
    public val dashboardEntries: List<DashboardEntry>? = builder.dashboardEntries
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListDashboardsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListDashboardsResponse(")
        append("dashboardEntries=$dashboardEntries,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = dashboardEntries?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListDashboardsResponse

        if (dashboardEntries != other.dashboardEntries) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListDashboardsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var dashboardEntries: List<DashboardEntry>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListDashboardsResponse) : this() {
            // The list reference is shared with the source, not duplicated.
            this.dashboardEntries = x.dashboardEntries
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDashboardsResponse = ListDashboardsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
