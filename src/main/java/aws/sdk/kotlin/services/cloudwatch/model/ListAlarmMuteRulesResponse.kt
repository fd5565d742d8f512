/*
 * Wraps one page of results: an optional list of alarm mute rule summaries and an optional token.
 * It is built only through its Builder, via the companion invoke or copy, and is read-only
 * afterwards. Both fields take part in toString, equals and hashCode. Two responses therefore
 * match only when their lists are equal element by element and their tokens are equal.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListAlarmMuteRulesResponse private constructor(builder: Builder) {
    public val alarmMuteRuleSummaries: List<AlarmMuteRuleSummary>? = builder.alarmMuteRuleSummaries
    /**
     * Kept as an opaque string; nothing in this class reads or checks it.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListAlarmMuteRulesResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListAlarmMuteRulesResponse(")
        append("alarmMuteRuleSummaries=$alarmMuteRuleSummaries,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = alarmMuteRuleSummaries?.hashCode() ?: 0
        // With no summaries and nextToken = "a", the hash is 31 * 0 + 97 = 97.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListAlarmMuteRulesResponse

        if (alarmMuteRuleSummaries != other.alarmMuteRuleSummaries) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListAlarmMuteRulesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmMuteRuleSummaries: List<AlarmMuteRuleSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListAlarmMuteRulesResponse) : this() {
            // Reuses the same list reference rather than duplicating it.
            this.alarmMuteRuleSummaries = x.alarmMuteRuleSummaries
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListAlarmMuteRulesResponse = ListAlarmMuteRulesResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
