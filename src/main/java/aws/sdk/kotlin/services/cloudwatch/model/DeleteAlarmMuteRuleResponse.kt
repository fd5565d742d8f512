/*
 * Represents a result with no fields: the companion invoke runs a lambda on a field-less Builder,
 * and build wraps that Builder in a new instance, so every instance looks the same.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteAlarmMuteRuleResponse private constructor(builder: Builder) {

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteAlarmMuteRuleResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteAlarmMuteRuleResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With no fields, the hash comes from the class alone, so all instances share one hash,
        // which is consistent with equals accepting any instance of this class.
        return this::class.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteAlarmMuteRuleResponse

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteAlarmMuteRuleResponse) : this() {
        }

        @PublishedApi
        internal fun build(): DeleteAlarmMuteRuleResponse = DeleteAlarmMuteRuleResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
