/*
 * Carries an alarm name and a nextToken for a request describing alarm contributors, as an
 * immutable value made from a Builder. A caller can copy an earlier request and reassign only
 * nextToken in the block; alarmName then carries over through the Builder(x) constructor.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAlarmContributorsRequest private constructor(builder: Builder) {
    public val alarmName: String? = builder.alarmName
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeAlarmContributorsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeAlarmContributorsRequest(")
        append("alarmName=$alarmName,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = alarmName?.hashCode() ?: 0
        // For example, alarmName null and nextToken null give 31 * 0 + 0 = 0, the same hash as any
        // other instance with both fields null.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeAlarmContributorsRequest

        if (alarmName != other.alarmName) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeAlarmContributorsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmName: String? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        // Seeds the Builder from an existing request, so copy starts from that request's current
        // values rather than from nulls.
        @PublishedApi
        internal constructor(x: DescribeAlarmContributorsRequest) : this() {
            this.alarmName = x.alarmName
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): DescribeAlarmContributorsRequest = DescribeAlarmContributorsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
