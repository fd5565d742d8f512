/*
 * Holds an immutable result made of a metric list, a continuation token and an account list, set
 * only through the nested Builder. Callers write ListMetricsResponse { ... } or call copy; both
 * fill a Builder, run the block and pass the Builder to the private constructor, which reads each
 * field once. toString, hashCode and equals all cover the same three fields. Two results with
 * equal fields are therefore equal and hash alike.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMetricsResponse private constructor(builder: Builder) {
    public val metrics: List<Metric>? = builder.metrics
    /**
     * Null when unset; nothing here supplies a default.
     */
    public val nextToken: String? = builder.nextToken
    public val owningAccounts: List<String>? = builder.owningAccounts

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListMetricsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListMetricsResponse(")
        append("metrics=$metrics,")
        append("nextToken=$nextToken,")
        append("owningAccounts=$owningAccounts")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null fields count as 0, so the sum works out to 961*h(metrics) + 31*h(nextToken) +
        // h(owningAccounts), wrapping on Int overflow. A result with all three fields null hashes
        // to 0.
        var result = metrics?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (owningAccounts?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListMetricsResponse

        if (metrics != other.metrics) return false
        if (nextToken != other.nextToken) return false
        if (owningAccounts != other.owningAccounts) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListMetricsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var metrics: List<Metric>? = null
        public var nextToken: String? = null
        public var owningAccounts: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListMetricsResponse) : this() {
            this.metrics = x.metrics
            this.nextToken = x.nextToken
            this.owningAccounts = x.owningAccounts
        }

        @PublishedApi
        internal fun build(): ListMetricsResponse = ListMetricsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
