/*
 * Holds one page of metric stream entries and an optional token, built once from a Builder and
 * read-only afterwards. invoke starts from an empty Builder, and copy starts from one seeded with
 * this response. Each runs the caller's block and then calls build. Equality requires the exact
 * same class, equal entry lists and equal tokens.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMetricStreamsResponse private constructor(builder: Builder) {
    public val entries: List<MetricStreamEntry>? = builder.entries
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListMetricStreamsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListMetricStreamsResponse(")
        // A null list prints as entries=null, while an empty one prints as entries=[].
        append("entries=$entries,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = entries?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListMetricStreamsResponse

        if (entries != other.entries) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListMetricStreamsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var entries: List<MetricStreamEntry>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListMetricStreamsResponse) : this() {
            // Copies both fields across, so copy with an empty block yields an equal response.
            this.entries = x.entries
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListMetricStreamsResponse = ListMetricStreamsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
