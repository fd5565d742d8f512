/*
 * Carries one listed mute rule: its ARN, its expiry and last-update times, its mute type as a free
 * string and its status as an AlarmMuteRuleStatus. The type is immutable. Callers build it through
 * the companion invoke or derive a changed version with copy, and both run a block on a Builder
 * and then call build(). equals and hashCode read the same five fields in declaration order, so
 * equal instances have equal hashes.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AlarmMuteRuleSummary private constructor(builder: Builder) {
    public val alarmMuteRuleArn: String? = builder.alarmMuteRuleArn
    public val expireDate: aws.smithy.kotlin.runtime.time.Instant? = builder.expireDate
    public val lastUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedTimestamp
    public val muteType: String? = builder.muteType
    /**
     * status may be an SdkUnknown, which equals another SdkUnknown only when their strings match.
     */
    public val status: AlarmMuteRuleStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): AlarmMuteRuleSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AlarmMuteRuleSummary(")
        append("alarmMuteRuleArn=$alarmMuteRuleArn,")
        append("expireDate=$expireDate,")
        append("lastUpdatedTimestamp=$lastUpdatedTimestamp,")
        append("muteType=$muteType,")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Field order fixes the hash: with only status set the result is just status.hashCode(),
        // because every earlier step multiplies 0.
        var result = alarmMuteRuleArn?.hashCode() ?: 0
        result = 31 * result + (expireDate?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (muteType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AlarmMuteRuleSummary

        if (alarmMuteRuleArn != other.alarmMuteRuleArn) return false
        if (expireDate != other.expireDate) return false
        if (lastUpdatedTimestamp != other.lastUpdatedTimestamp) return false
        if (muteType != other.muteType) return false
        if (status != other.status) return false

        return true
    }

    /**
     * s.copy { status = AlarmMuteRuleStatus.Expired } returns a new summary sharing every other
     * field with s, and s itself does not change.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AlarmMuteRuleSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var alarmMuteRuleArn: String? = null
        public var expireDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var muteType: String? = null
        public var status: AlarmMuteRuleStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AlarmMuteRuleSummary) : this() {
            this.alarmMuteRuleArn = x.alarmMuteRuleArn
            this.expireDate = x.expireDate
            this.lastUpdatedTimestamp = x.lastUpdatedTimestamp
            this.muteType = x.muteType
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): AlarmMuteRuleSummary = AlarmMuteRuleSummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
