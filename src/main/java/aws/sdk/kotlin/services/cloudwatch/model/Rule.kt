/*
 * Wraps one nullable Schedule value behind a Builder that is filled inside a lambda and frozen by
 * build. It is created through the companion invoke or copy. Hashing, equality and toString all
 * depend only on that schedule.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Rule private constructor(builder: Builder) {
    public val schedule: Schedule? = builder.schedule

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Rule = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Rule(")
        append("schedule=$schedule")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Uses the Schedule's own hash, or 0 when it is null.
        var result = schedule?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Rule

        // Uses Schedule's equals, which compares duration, expression and timezone, so two rules
        // match when those three strings match.
        if (schedule != other.schedule) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Rule = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var schedule: Schedule? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Rule) : this() {
            // Shares the same Schedule instance with the source rule rather than copying it.
            this.schedule = x.schedule
        }

        @PublishedApi
        internal fun build(): Rule = Rule(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
