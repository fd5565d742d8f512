/*
 * Holds a list of AlarmContributor entries together with a nextToken as an immutable result, built
 * through a Builder by invoke or copy. Both fields may be null, and equality, hashing and toString
 * all handle the two fields in the same order: alarmContributors, then nextToken.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAlarmContributorsResponse private constructor(builder: Builder) {
    /**
     * Shares the Builder's list reference rather than copying it.
     */
    public val alarmContributors: List<AlarmContributor>? = builder.alarmContributors
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeAlarmContributorsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeAlarmContributorsResponse(")
        append("alarmContributors=$alarmContributors,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = alarmContributors?.hashCode() ?: 0
        // With alarmContributors an empty list and nextToken null, the result is 31 * 1 + 0 = 31,
        // because an empty list's hashCode is 1; a null list gives 0 instead, so null and empty
        // are told apart.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeAlarmContributorsResponse

        if (alarmContributors != other.alarmContributors) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeAlarmContributorsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmContributors: List<AlarmContributor>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeAlarmContributorsResponse) : this() {
            this.alarmContributors = x.alarmContributors
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): DescribeAlarmContributorsResponse = DescribeAlarmContributorsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
