/*
 * Wraps a nullable list of alarm names as an immutable request, built through the Builder DSL and
 * compared by that list.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EnableAlarmActionsRequest private constructor(builder: Builder) {
    public val alarmNames: List<String>? = builder.alarmNames

    public companion object {
        /**
         * A call such as EnableAlarmActionsRequest { alarmNames = listOf("a1") } creates a
         * Builder, lets the block set the list, and builds. Omitting the assignment leaves
         * alarmNames null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): EnableAlarmActionsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EnableAlarmActionsRequest(")
        append("alarmNames=$alarmNames")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = alarmNames?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EnableAlarmActionsRequest

        // Two instances of the same class are equal when their lists hold equal elements in the
        // same order, or when both lists are null.
        if (alarmNames != other.alarmNames) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EnableAlarmActionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmNames: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EnableAlarmActionsRequest) : this() {
            this.alarmNames = x.alarmNames
        }

        @PublishedApi
        internal fun build(): EnableAlarmActionsRequest = EnableAlarmActionsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
