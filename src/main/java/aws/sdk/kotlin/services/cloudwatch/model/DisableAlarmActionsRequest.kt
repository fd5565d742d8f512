/*
 * Wraps a nullable list of alarm names as the only input of an immutable request value. The value
 * is built through its Builder and compared by that list alone.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DisableAlarmActionsRequest private constructor(builder: Builder) {
    /**
     * Holds the same list reference the builder held. If a mutable list is assigned there and
     * changed afterwards, the change shows up here.
     */
    public val alarmNames: List<String>? = builder.alarmNames

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DisableAlarmActionsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DisableAlarmActionsRequest(")
        append("alarmNames=$alarmNames")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The hash is the list's hash, or 0 for null. List hashing follows element order, so
        // listOf("a", "b") and listOf("b", "a") hash differently and are not equal.
        var result = alarmNames?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DisableAlarmActionsRequest

        if (alarmNames != other.alarmNames) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DisableAlarmActionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmNames: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DisableAlarmActionsRequest) : this() {
            this.alarmNames = x.alarmNames
        }

        @PublishedApi
        internal fun build(): DisableAlarmActionsRequest = DisableAlarmActionsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
