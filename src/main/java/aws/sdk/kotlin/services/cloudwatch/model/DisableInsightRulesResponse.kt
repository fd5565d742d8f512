/*
 * Holds an optional list of PartialFailure entries as an immutable result, built through its
 * Builder and compared by that list.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DisableInsightRulesResponse private constructor(builder: Builder) {
    /**
     * Null and an empty list are distinct here: equals tells them apart, and their hashes are 0
     * and 1.
     */
    public val failures: List<PartialFailure>? = builder.failures

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DisableInsightRulesResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DisableInsightRulesResponse(")
        append("failures=$failures")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = failures?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DisableInsightRulesResponse

        // Lists compare element by element in order, so each PartialFailure's own equals decides
        // whether two responses match.
        if (failures != other.failures) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DisableInsightRulesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var failures: List<PartialFailure>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DisableInsightRulesResponse) : this() {
            this.failures = x.failures
        }

        @PublishedApi
        internal fun build(): DisableInsightRulesResponse = DisableInsightRulesResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
