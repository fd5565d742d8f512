package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

// Companion references used by the builder's DSL functions for nested members.
private val awsSdkKotlinServicesCloudwatchModelMuteTargetsDslBuilderRef = aws.sdk.kotlin.services.cloudwatch.model.MuteTargets
private val awsSdkKotlinServicesCloudwatchModelRuleDslBuilderRef = aws.sdk.kotlin.services.cloudwatch.model.Rule

/**
 * Immutable snapshot of a Builder's fields, taken once at construction. Every property is
 * nullable, and any field the builder never set stays null.
 */
public class GetAlarmMuteRuleResponse private constructor(builder: Builder) {
    /**
     * The ARN of the alarm mute rule.
     */
    public val alarmMuteRuleArn: kotlin.String? = builder.alarmMuteRuleArn

    /**
     * The description of the alarm mute rule.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The date and time when the alarm mute rule will expire, in UTC.
     */
    public val expireDate: aws.smithy.kotlin.runtime.time.Instant? = builder.expireDate

    /**
     * The date and time when the alarm mute rule was last updated.
     */
    public val lastUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedTimestamp

    /**
     * The alarms muted by the alarm mute rule.
     */
    public val muteTargets: MuteTargets? = builder.muteTargets

    /**
     * The type of the alarm mute rule.
     */
    public val muteType: kotlin.String? = builder.muteType

    /**
     * The name of the alarm mute rule.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The conditions specifying when the alarm mute rule will be applied.
     */
    public val rule: Rule? = builder.rule

    /**
     * The date and time when the alarm mute rule will start taking effect, in UTC.
     */
    public val startDate: aws.smithy.kotlin.runtime.time.Instant? = builder.startDate

    /**
     * The status of the alarm mute rule.
     */
    public val status: aws.sdk.kotlin.services.cloudwatch.model.AlarmMuteRuleStatus? = builder.status

    public companion object {
        /**
         * Each call starts from a fresh Builder, so nothing carries over between calls. Fields the
         * block leaves untouched end up null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetAlarmMuteRuleResponse(")
        append("alarmMuteRuleArn=$alarmMuteRuleArn,")
        append("description=$description,")
        append("expireDate=$expireDate,")
        append("lastUpdatedTimestamp=$lastUpdatedTimestamp,")
        append("muteTargets=$muteTargets,")
        append("muteType=$muteType,")
        append("name=$name,")
        append("rule=$rule,")
        append("startDate=$startDate,")
        append("status=$status")
        append(")")
    }

    /**
     * Combines the same ten fields that equals compares, so equal objects hash equally. A null
     * field contributes 0 through Kotlin's nullable hashCode. A field added to equals must also be
     * added here.
     */
    override fun hashCode(): kotlin.Int {
        var result = alarmMuteRuleArn.hashCode()
        result = 31 * result + (description.hashCode())
        result = 31 * result + (expireDate.hashCode())
        result = 31 * result + (lastUpdatedTimestamp.hashCode())
        result = 31 * result + (muteTargets.hashCode())
        result = 31 * result + (muteType.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (rule.hashCode())
        result = 31 * result + (startDate.hashCode())
        result = 31 * result + (status.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // A null other yields a null class, which never matches, so null returns false before the
        // cast.
        if (javaClass != other?.javaClass) return false

        other as GetAlarmMuteRuleResponse

        if (alarmMuteRuleArn != other.alarmMuteRuleArn) return false
        if (description != other.description) return false
        if (expireDate != other.expireDate) return false
        if (lastUpdatedTimestamp != other.lastUpdatedTimestamp) return false
        if (muteTargets != other.muteTargets) return false
        if (muteType != other.muteType) return false
        if (name != other.name) return false
        if (rule != other.rule) return false
        if (startDate != other.startDate) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Builder(this) copies field references, so the copy shares the same MuteTargets and Rule
     * instances as this object. Only what the block reassigns differs.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the alarm mute rule.
         */
        public var alarmMuteRuleArn: kotlin.String? = null

        /**
         * The description of the alarm mute rule.
         */
        public var description: kotlin.String? = null

        /**
         * The date and time when the alarm mute rule will expire, in UTC.
         */
        public var expireDate: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The date and time when the alarm mute rule was last updated.
         */
        public var lastUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The alarms muted by the alarm mute rule.
         */
        public var muteTargets: MuteTargets? = null

        /**
         * The type of the alarm mute rule.
         */
        public var muteType: kotlin.String? = null

        /**
         * The name of the alarm mute rule.
         */
        public var name: kotlin.String? = null

        /**
         * The conditions specifying when the alarm mute rule will be applied.
         */
        public var rule: Rule? = null

        /**
         * The date and time when the alarm mute rule will start taking effect, in UTC.
         */
        public var startDate: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The status of the alarm mute rule.
         */
        public var status: aws.sdk.kotlin.services.cloudwatch.model.AlarmMuteRuleStatus? = null

        // @PublishedApi lets public inline code call this internal constructor while it stays
        // hidden from normal callers.
        @PublishedApi
        internal constructor()

        // Seeds the builder for copy(). A new field that is not copied here would be silently
        // reset to null by every copy.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleResponse) : this() {
            this.alarmMuteRuleArn = x.alarmMuteRuleArn
            this.description = x.description
            this.expireDate = x.expireDate
            this.lastUpdatedTimestamp = x.lastUpdatedTimestamp
            this.muteTargets = x.muteTargets
            this.muteType = x.muteType
            this.name = x.name
            this.rule = x.rule
            this.startDate = x.startDate
            this.status = x.status
        }

        // The constructor reads the builder's fields once, so changing the builder afterwards does
        // not affect the built object.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleResponse = GetAlarmMuteRuleResponse(this)

        /**
         * The alarms muted by the alarm mute rule.
         */
        public fun muteTargets(block: MuteTargets.Builder.() -> kotlin.Unit) {
            // Replaces any earlier muteTargets value wholesale rather than merging with it.
            this.muteTargets = awsSdkKotlinServicesCloudwatchModelMuteTargetsDslBuilderRef.invoke(block)
        }

        /**
         * The conditions specifying when the alarm mute rule will be applied.
         */
        public fun rule(block: Rule.Builder.() -> kotlin.Unit) {
            // Replaces any earlier rule value wholesale rather than merging with it.
            this.rule = awsSdkKotlinServicesCloudwatchModelRuleDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
