/*
 * Carries an optional dashboard name prefix and an optional continuation token as an immutable
 * request value. A block configures a Builder through invoke, or copy seeds the Builder from this
 * request first. build then passes the Builder to the private constructor. Both fields drive the
 * text form, equality and the hash.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDashboardsRequest private constructor(builder: Builder) {
    public val dashboardNamePrefix: String? = builder.dashboardNamePrefix
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListDashboardsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListDashboardsRequest(")
        append("dashboardNamePrefix=$dashboardNamePrefix,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = dashboardNamePrefix?.hashCode() ?: 0
        // Field order matters here. With dashboardNamePrefix = "a" and no token, the hash is 31 *
        // 97 = 3007, but with only nextToken = "a" it is 97.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListDashboardsRequest

        if (dashboardNamePrefix != other.dashboardNamePrefix) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListDashboardsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var dashboardNamePrefix: String? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListDashboardsRequest) : this() {
            // Leaving either assignment out would make copy drop that value to null.
            this.dashboardNamePrefix = x.dashboardNamePrefix
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDashboardsRequest = ListDashboardsRequest(this)

        internal fun correctErrors(): Builder {
            // Hands back this builder as is, with no field changed.
            return this
        }
    }
}
