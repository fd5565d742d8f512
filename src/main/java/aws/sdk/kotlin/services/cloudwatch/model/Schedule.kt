/*
 * Holds three nullable strings, duration, expression and timezone, copied from a Builder at
 * construction. The strings are stored as given, with no parsing. Objects come from the companion
 * invoke or copy, and equals, hashCode and toString all walk the three fields in the same order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Schedule private constructor(builder: Builder) {
    public val duration: String? = builder.duration
    public val expression: String? = builder.expression
    public val timezone: String? = builder.timezone

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Schedule = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Schedule(")
        append("duration=$duration,")
        append("expression=$expression,")
        append("timezone=$timezone")
        append(")")
    }

    /**
     * Folds duration, expression and timezone as result = 31 * result + hash, null as 0; with only
     * duration = "a" set the steps give 97, 3007, then 93217.
     */
    override fun hashCode(): kotlin.Int {
        var result = duration?.hashCode() ?: 0
        result = 31 * result + (expression?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Schedule

        if (duration != other.duration) return false
        if (expression != other.expression) return false
        if (timezone != other.timezone) return false

        return true
    }

    /**
     * Starts from this schedule's three values, so an empty lambda produces an equal but separate
     * object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Schedule = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var duration: String? = null
        public var expression: String? = null
        public var timezone: String? = null

        @PublishedApi
        internal constructor()

        // Copies the three references so that a copy can override any one of them and keep the
        // rest.
        @PublishedApi
        internal constructor(x: Schedule) : this() {
            this.duration = x.duration
            this.expression = x.expression
            this.timezone = x.timezone
        }

        @PublishedApi
        internal fun build(): Schedule = Schedule(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
