/*
 * Carries one optional name string for a request. The name is set on a mutable Builder and fixed
 * into a read-only property when build passes the builder to the private constructor. The
 * companion invoke creates an empty builder, runs the caller's block on it and builds. copy does
 * the same from a builder pre-filled with this instance's name.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetAlarmMuteRuleRequest private constructor(builder: Builder) {
    public val alarmMuteRuleName: String? = builder.alarmMuteRuleName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetAlarmMuteRuleRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetAlarmMuteRuleRequest(")
        append("alarmMuteRuleName=$alarmMuteRuleName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null name hashes to 0, so a request built with no name has hash 0.
        var result = alarmMuteRuleName?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance never equals a subclass or another
        // type, even one holding the same name.
        if (other == null || this::class != other::class) return false

        other as GetAlarmMuteRuleRequest

        if (alarmMuteRuleName != other.alarmMuteRuleName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetAlarmMuteRuleRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmMuteRuleName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetAlarmMuteRuleRequest) : this() {
            this.alarmMuteRuleName = x.alarmMuteRuleName
        }

        @PublishedApi
        internal fun build(): GetAlarmMuteRuleRequest = GetAlarmMuteRuleRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
