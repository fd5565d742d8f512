/*
 * Holds a dashboard name, the dashboard body as a single string, and optional tags for putting a
 * dashboard. The request is built by configuring a Builder through the companion invoke block and
 * snapshotting it in the private constructor. hashCode and equals treat the three fields in the
 * same order, and copy starts from a pre-filled Builder.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutDashboardRequest private constructor(builder: Builder) {
    /**
     * The body is stored as raw text with no parsing. Equality compares the whole string, so even
     * a whitespace difference makes two requests unequal.
     */
    public val dashboardBody: String? = builder.dashboardBody
    public val dashboardName: String? = builder.dashboardName
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutDashboardRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutDashboardRequest(")
        append("dashboardBody=$dashboardBody,")
        append("dashboardName=$dashboardName,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds the fields as 31 times the running value plus the next hash, counting null as 0.
        // With only dashboardName = "A" (hash 65), the value goes 0, 65, 2015.
        var result = dashboardBody?.hashCode() ?: 0
        result = 31 * result + (dashboardName?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutDashboardRequest

        if (dashboardBody != other.dashboardBody) return false
        if (dashboardName != other.dashboardName) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutDashboardRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var dashboardBody: String? = null
        public var dashboardName: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutDashboardRequest) : this() {
            this.dashboardBody = x.dashboardBody
            this.dashboardName = x.dashboardName
            // The tags list is shared by reference with the source request rather than duplicated.
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): PutDashboardRequest = PutDashboardRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
