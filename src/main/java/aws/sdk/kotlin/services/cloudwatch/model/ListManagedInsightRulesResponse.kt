/*
 * Carries one page of managed rule descriptions together with an optional token, as an immutable
 * value. It is produced through its Builder by invoke or copy. build calls the private
 * constructor, which reads both properties once. Both fields are covered by toString, equals and
 * hashCode.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListManagedInsightRulesResponse private constructor(builder: Builder) {
    public val managedRules: List<ManagedRuleDescription>? = builder.managedRules
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListManagedInsightRulesResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListManagedInsightRulesResponse(")
        append("managedRules=$managedRules,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = managedRules?.hashCode() ?: 0
        // Example: managedRules null and nextToken = "a" gives 31 * 0 + 97 = 97. A list with hash
        // h and no token gives 31 * h, wrapping on Int overflow.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListManagedInsightRulesResponse

        if (managedRules != other.managedRules) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListManagedInsightRulesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var managedRules: List<ManagedRuleDescription>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListManagedInsightRulesResponse) : this() {
            // Assigns the same list object to the new Builder rather than a duplicate.
            this.managedRules = x.managedRules
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListManagedInsightRulesResponse = ListManagedInsightRulesResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
