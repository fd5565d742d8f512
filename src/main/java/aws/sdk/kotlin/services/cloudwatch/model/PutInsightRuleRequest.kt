/*
 * Carries the name, definition, state and tags for putting an insight rule, each nullable. Fields
 * are set on a Builder inside the block given to the companion invoke, and build passes the
 * Builder to the private constructor, which copies each value into a read-only property. toString,
 * hashCode and equals list the four fields in one fixed order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutInsightRuleRequest private constructor(builder: Builder) {
    public val ruleDefinition: String? = builder.ruleDefinition
    public val ruleName: String? = builder.ruleName
    /**
     * The state is a free-form String? rather than a typed value. Any text is accepted and kept,
     * and equality compares it case-sensitively.
     */
    public val ruleState: String? = builder.ruleState
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutInsightRuleRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutInsightRuleRequest(")
        append("ruleDefinition=$ruleDefinition,")
        append("ruleName=$ruleName,")
        append("ruleState=$ruleState,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With only ruleName = "A" (hash 65), the fold of 31 times the running value plus the next
        // hash, with null as 0, goes 0, 65, 2015, 62465.
        var result = ruleDefinition?.hashCode() ?: 0
        result = 31 * result + (ruleName?.hashCode() ?: 0)
        result = 31 * result + (ruleState?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutInsightRuleRequest

        if (ruleDefinition != other.ruleDefinition) return false
        if (ruleName != other.ruleName) return false
        if (ruleState != other.ruleState) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * A block such as copy { ruleState = "..." } keeps the definition, name and tags from this
     * request. The tags list is shared by reference.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutInsightRuleRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var ruleDefinition: String? = null
        public var ruleName: String? = null
        public var ruleState: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutInsightRuleRequest) : this() {
            this.ruleDefinition = x.ruleDefinition
            this.ruleName = x.ruleName
            this.ruleState = x.ruleState
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): PutInsightRuleRequest = PutInsightRuleRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
