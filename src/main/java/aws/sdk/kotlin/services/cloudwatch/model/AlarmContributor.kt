/*
 * Holds an immutable snapshot of one alarm contributor's attributes, id, state reason and last
 * transition time, with every field optional. Values go in only through a Builder, which the
 * companion invoke creates fresh and copy seeds from an existing instance; build() then hands the
 * builder to the private constructor, which reads each var once. equals, hashCode and toString all
 * walk the same four fields in the same order, so a field added here must be added to all three
 * and to both Builder constructors.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AlarmContributor private constructor(builder: Builder) {
    /**
     * contributorAttributes compares by entries under Map equality, regardless of insertion order.
     */
    public val contributorAttributes: Map<String, String>? = builder.contributorAttributes
    public val contributorId: String? = builder.contributorId
    public val stateReason: String? = builder.stateReason
    public val stateTransitionedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.stateTransitionedTimestamp

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): AlarmContributor = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AlarmContributor(")
        append("contributorAttributes=$contributorAttributes,")
        append("contributorId=$contributorId,")
        append("stateReason=$stateReason,")
        append("stateTransitionedTimestamp=$stateTransitionedTimestamp")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field contributes 0, so with only contributorId set the result is 961 *
        // contributorId.hashCode(), wrapping on Int overflow.
        var result = contributorAttributes?.hashCode() ?: 0
        result = 31 * result + (contributorId?.hashCode() ?: 0)
        result = 31 * result + (stateReason?.hashCode() ?: 0)
        result = 31 * result + (stateTransitionedTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AlarmContributor

        if (contributorAttributes != other.contributorAttributes) return false
        if (contributorId != other.contributorId) return false
        if (stateReason != other.stateReason) return false
        if (stateTransitionedTimestamp != other.stateTransitionedTimestamp) return false

        return true
    }

    /**
     * copy leaves this instance untouched: c.copy { stateReason = null } returns a new object
     * equal to c except for stateReason.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AlarmContributor = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var contributorAttributes: Map<String, String>? = null
        public var contributorId: String? = null
        public var stateReason: String? = null
        public var stateTransitionedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AlarmContributor) : this() {
            this.contributorAttributes = x.contributorAttributes
            this.contributorId = x.contributorId
            this.stateReason = x.stateReason
            this.stateTransitionedTimestamp = x.stateTransitionedTimestamp
        }

        @PublishedApi
        internal fun build(): AlarmContributor = AlarmContributor(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
