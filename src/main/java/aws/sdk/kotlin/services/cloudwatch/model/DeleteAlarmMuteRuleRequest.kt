/*
 * Holds one optional mute rule name as an immutable value made through a DSL Builder: both the
 * companion invoke and copy run a lambda on a Builder and call build, which passes the Builder to
 * the private constructor to read the name. Equality, hashing and toString depend on that name
 * alone.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteAlarmMuteRuleRequest private constructor(builder: Builder) {
    /**
     * The name of the alarm mute rule to delete.
     */
    public val alarmMuteRuleName: kotlin.String? = builder.alarmMuteRuleName
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteAlarmMuteRuleRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteAlarmMuteRuleRequest(")
        append("alarmMuteRuleName=$alarmMuteRuleName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null name hashes to 0, which matches equals treating two requests with no name set as
        // equal.
        var result = alarmMuteRuleName?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteAlarmMuteRuleRequest

        if (alarmMuteRuleName != other.alarmMuteRuleName) return false

        return true
    }

    /**
     * Seeds the Builder from this request, so the lambda changes only what it sets; with the
     * default empty block the copy equals the original.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DeleteAlarmMuteRuleRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name of the alarm mute rule to delete.
         */
        public var alarmMuteRuleName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteAlarmMuteRuleRequest) : this() {
            this.alarmMuteRuleName = x.alarmMuteRuleName
        }

        @PublishedApi
        internal fun build(): DeleteAlarmMuteRuleRequest = DeleteAlarmMuteRuleRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
