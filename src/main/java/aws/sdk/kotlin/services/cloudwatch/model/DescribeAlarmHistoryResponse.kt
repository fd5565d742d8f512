/*
 * Holds a list of AlarmHistoryItem entries and a nextToken as an immutable value built from a
 * Builder through invoke or copy. The fields are read from the Builder once, in the constructor,
 * so later changes to that Builder do not reach a built instance, though the list reference is
 * still shared.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAlarmHistoryResponse private constructor(builder: Builder) {
    public val alarmHistoryItems: List<AlarmHistoryItem>? = builder.alarmHistoryItems
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeAlarmHistoryResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeAlarmHistoryResponse(")
        append("alarmHistoryItems=$alarmHistoryItems,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = alarmHistoryItems?.hashCode() ?: 0
        // For example, alarmHistoryItems null and nextToken "a" give 31 * 0 + 97 = 97; the first
        // field's hash is multiplied by 31, so the field order affects the result.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeAlarmHistoryResponse

        if (alarmHistoryItems != other.alarmHistoryItems) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Calling it with an empty block gives a distinct instance that is equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeAlarmHistoryResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmHistoryItems: List<AlarmHistoryItem>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeAlarmHistoryResponse) : this() {
            this.alarmHistoryItems = x.alarmHistoryItems
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): DescribeAlarmHistoryResponse = DescribeAlarmHistoryResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
