/*
 * Pairs a rule name with a state string in an immutable value built by its nested Builder. It is
 * nested inside ManagedRuleDescription, whose equals and hashCode call into this class's. The
 * state is a free string, and nothing here checks it against any set of values.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ManagedRuleState private constructor(builder: Builder) {
    public val ruleName: String? = builder.ruleName
    public val state: String? = builder.state

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ManagedRuleState = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ManagedRuleState(")
        append("ruleName=$ruleName,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Example: with ruleName null and state "x", the result is 31*0 + 120 = 120. Any instance
        // with both fields null hashes to 0.
        var result = ruleName?.hashCode() ?: 0
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ManagedRuleState

        if (ruleName != other.ruleName) return false
        if (state != other.state) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ManagedRuleState = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var ruleName: String? = null
        public var state: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ManagedRuleState) : this() {
            this.ruleName = x.ruleName
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): ManagedRuleState = ManagedRuleState(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
