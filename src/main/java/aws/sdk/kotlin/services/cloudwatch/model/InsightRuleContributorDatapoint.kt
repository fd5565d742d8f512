/*
 * Pairs an optional timestamp with an optional approximate value for one contributor datapoint.
 * The Builder is filled directly or through the companion invoke lambda, and build passes it to
 * the private constructor, after which the fields cannot change. copy starts a new builder from
 * these values.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InsightRuleContributorDatapoint private constructor(builder: Builder) {
    public val approximateValue: Double? = builder.approximateValue
    public val timestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.timestamp

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): InsightRuleContributorDatapoint = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("InsightRuleContributorDatapoint(")
        append("approximateValue=$approximateValue,")
        append("timestamp=$timestamp")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = approximateValue?.hashCode() ?: 0
        // With only approximateValue set to a double of hash d, the result is 31*d. With only a
        // timestamp of hash t, the result is t, since the first step adds to 0*31.
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same class, then compares value and timestamp, treating two nulls as
        // equal.
        if (other == null || this::class != other::class) return false

        other as InsightRuleContributorDatapoint

        if (approximateValue != other.approximateValue) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InsightRuleContributorDatapoint = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var approximateValue: Double? = null
        public var timestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InsightRuleContributorDatapoint) : this() {
            this.approximateValue = x.approximateValue
            this.timestamp = x.timestamp
        }

        @PublishedApi
        internal fun build(): InsightRuleContributorDatapoint = InsightRuleContributorDatapoint(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
