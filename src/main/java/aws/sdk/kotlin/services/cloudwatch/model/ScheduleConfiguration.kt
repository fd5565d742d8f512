/*
 * Holds a schedule expression string and two nullable Long offsets, copied from a Builder when
 * build runs. The values are stored as given, with no validation. Instances come from the
 * companion invoke or copy. equals, hashCode and toString cover the three fields in the order
 * endTimeOffset, scheduleExpression, startTimeOffset.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ScheduleConfiguration private constructor(builder: Builder) {
    public val endTimeOffset: Long? = builder.endTimeOffset
    public val scheduleExpression: String? = builder.scheduleExpression
    public val startTimeOffset: Long? = builder.startTimeOffset

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ScheduleConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ScheduleConfiguration(")
        append("endTimeOffset=$endTimeOffset,")
        append("scheduleExpression=$scheduleExpression,")
        append("startTimeOffset=$startTimeOffset")
        append(")")
    }

    /**
     * Long hashes as its value XOR its high 32 bits, so 3600L hashes to 3600; with only
     * endTimeOffset = 3600 set, the result is 3600, then 111600, then 3459600.
     */
    override fun hashCode(): kotlin.Int {
        var result = endTimeOffset?.hashCode() ?: 0
        result = 31 * result + (scheduleExpression?.hashCode() ?: 0)
        result = 31 * result + (startTimeOffset?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ScheduleConfiguration

        // On Long? values != compares the numbers, not boxed identity, so two separately built
        // 3600L offsets count as equal.
        if (endTimeOffset != other.endTimeOffset) return false
        if (scheduleExpression != other.scheduleExpression) return false
        if (startTimeOffset != other.startTimeOffset) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ScheduleConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var endTimeOffset: Long? = null
        public var scheduleExpression: String? = null
        public var startTimeOffset: Long? = null

        @PublishedApi
        internal constructor()

        // Copies the two offsets and the expression so copy can replace any one while keeping the
        // others.
        @PublishedApi
        internal constructor(x: ScheduleConfiguration) : this() {
            this.endTimeOffset = x.endTimeOffset
            this.scheduleExpression = x.scheduleExpression
            this.startTimeOffset = x.startTimeOffset
        }

        @PublishedApi
        internal fun build(): ScheduleConfiguration = ScheduleConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
