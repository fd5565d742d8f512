/*
 * Gathers seven optional filter and paging fields for a metrics request: dimension filters, a
 * linked-accounts flag, a metric name, a namespace, a continuation token, an owning account and a
 * recently-active value. All are nullable and fixed at construction from a Builder that callers
 * fill inside a block given to invoke or copy. toString, equals and hashCode each walk the seven
 * fields in the same declared order, and the copy constructor carries every one. A new field must
 * therefore be added in all of these places to survive copy and to count in equality.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMetricsRequest private constructor(builder: Builder) {
    public val dimensions: List<DimensionFilter>? = builder.dimensions
    /**
     * Boolean? has three states; null and false are distinct values here and compare unequal.
     */
    public val includeLinkedAccounts: Boolean? = builder.includeLinkedAccounts
    public val metricName: String? = builder.metricName
    public val namespace: String? = builder.namespace
    public val nextToken: String? = builder.nextToken
    public val owningAccount: String? = builder.owningAccount
    public val recentlyActive: RecentlyActive? = builder.recentlyActive

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListMetricsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListMetricsRequest(")
        append("dimensions=$dimensions,")
        append("includeLinkedAccounts=$includeLinkedAccounts,")
        append("metricName=$metricName,")
        append("namespace=$namespace,")
        append("nextToken=$nextToken,")
        append("owningAccount=$owningAccount,")
        append("recentlyActive=$recentlyActive")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Example: with only owningAccount = "a" set, result stays 0 through the first five steps
        // and becomes 97 at owningAccount. It then becomes 31 * 97 = 3007 after recentlyActive.
        // Larger values wrap on Int overflow.
        var result = dimensions?.hashCode() ?: 0
        result = 31 * result + (includeLinkedAccounts?.hashCode() ?: 0)
        result = 31 * result + (metricName?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (owningAccount?.hashCode() ?: 0)
        result = 31 * result + (recentlyActive?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListMetricsRequest

        if (dimensions != other.dimensions) return false
        if (includeLinkedAccounts != other.includeLinkedAccounts) return false
        if (metricName != other.metricName) return false
        if (namespace != other.namespace) return false
        if (nextToken != other.nextToken) return false
        if (owningAccount != other.owningAccount) return false
        if (recentlyActive != other.recentlyActive) return false

        return true
    }

    /**
     * A block that sets only namespace, for example, leaves the other six fields as they were in
     * this request.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListMetricsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var dimensions: List<DimensionFilter>? = null
        public var includeLinkedAccounts: Boolean? = null
        public var metricName: String? = null
        public var namespace: String? = null
        public var nextToken: String? = null
        public var owningAccount: String? = null
        public var recentlyActive: RecentlyActive? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListMetricsRequest) : this() {
            // Assigns each value directly, so dimensions keeps the source's list object rather
            // than a duplicate.
            this.dimensions = x.dimensions
            this.includeLinkedAccounts = x.includeLinkedAccounts
            this.metricName = x.metricName
            this.namespace = x.namespace
            this.nextToken = x.nextToken
            this.owningAccount = x.owningAccount
            this.recentlyActive = x.recentlyActive
        }

        @PublishedApi
        internal fun build(): ListMetricsRequest = ListMetricsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
