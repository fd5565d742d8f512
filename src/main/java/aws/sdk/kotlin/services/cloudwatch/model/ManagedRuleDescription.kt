/*
 * Carries a resource ARN, a nested ManagedRuleState and a template name as read-only values, set
 * only through the nested Builder. The companion invoke starts from an empty Builder, while copy
 * starts from one preloaded with this instance's fields. In both cases the block runs before build
 * hands the Builder to the private constructor. Equality and hashing cover all three fields, so
 * ruleState is compared field by field through ManagedRuleState.equals.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ManagedRuleDescription private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn
    public val ruleState: ManagedRuleState? = builder.ruleState
    public val templateName: String? = builder.templateName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ManagedRuleDescription = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ManagedRuleDescription(")
        append("resourceArn=$resourceArn,")
        append("ruleState=$ruleState,")
        append("templateName=$templateName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = resourceArn?.hashCode() ?: 0
        result = 31 * result + (ruleState?.hashCode() ?: 0)
        result = 31 * result + (templateName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class, so null or any other type is unequal even if it
        // has matching fields.
        if (other == null || this::class != other::class) return false

        other as ManagedRuleDescription

        if (resourceArn != other.resourceArn) return false
        if (ruleState != other.ruleState) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * copy() with no block gives an equal but separate instance; the nested ruleState object is
     * shared with the source, not rebuilt.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ManagedRuleDescription = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var resourceArn: String? = null
        public var ruleState: ManagedRuleState? = null
        public var templateName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ManagedRuleDescription) : this() {
            this.resourceArn = x.resourceArn
            this.ruleState = x.ruleState
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): ManagedRuleDescription = ManagedRuleDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
