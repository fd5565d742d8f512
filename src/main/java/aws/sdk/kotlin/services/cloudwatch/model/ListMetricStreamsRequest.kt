/*
 * Carries an optional result limit and an optional continuation token as a read-only request. A
 * caller configures a Builder in a block passed to invoke, or to copy, which pre-fills the Builder
 * from this instance. build then calls the private constructor. The same two fields drive
 * toString, equals and hashCode.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMetricStreamsRequest private constructor(builder: Builder) {
    /**
     * Not validated here: null, zero and negative values all reach the built object as given.
     */
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListMetricStreamsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListMetricStreamsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = maxResults?.hashCode() ?: 0
        // Example: maxResults = 5 with no token hashes to 31 * 5 = 155.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListMetricStreamsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListMetricStreamsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListMetricStreamsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListMetricStreamsRequest = ListMetricStreamsRequest(this)

        // Returns the same builder with no change.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
