/*
 * Carries a nullable list of rule names as an immutable request, created with the Builder DSL. It
 * equals another request only when both lists are equal or both are null.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DisableInsightRulesRequest private constructor(builder: Builder) {
    public val ruleNames: List<String>? = builder.ruleNames

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DisableInsightRulesRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DisableInsightRulesRequest(")
        // The list prints with its own toString, for example ruleNames=[r1, r2], or ruleNames=null
        // when unset.
        append("ruleNames=$ruleNames")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = ruleNames?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DisableInsightRulesRequest

        if (ruleNames != other.ruleNames) return false

        return true
    }

    /**
     * Builds a fresh request from this one's list reference plus whatever the block assigns. For
     * example, copy { ruleNames = listOf("r3") } replaces the whole list rather than appending to
     * it.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DisableInsightRulesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var ruleNames: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DisableInsightRulesRequest) : this() {
            this.ruleNames = x.ruleNames
        }

        @PublishedApi
        internal fun build(): DisableInsightRulesRequest = DisableInsightRulesRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
