/*
 * Snapshots a composite alarm: its name, ARN and rule string, the action list for each state, its
 * current state with reason and timestamps, and the settings for suppressing its actions. All
 * nineteen fields are nullable and fixed at construction. The only way in is a Builder, which the
 * companion invoke fills for a new value and copy seeds from an existing instance. equals,
 * hashCode, toString and the Builder's copy constructor each walk the fields in declaration order,
 * so a new field must be added to all of them and to the Builder's vars to keep equal alarms
 * hashing alike.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CompositeAlarm private constructor(builder: Builder) {
    /**
     * actionsEnabled is a nullable Boolean, so null, false and true are three distinct states
     * under equals.
     */
    public val actionsEnabled: Boolean? = builder.actionsEnabled
    /**
     * actionsSuppressedBy uses the sealed ActionsSuppressedBy type: a known reason is one of its
     * singletons, and an unrecognised string is an SdkUnknown holding it.
     */
    public val actionsSuppressedBy: ActionsSuppressedBy? = builder.actionsSuppressedBy
    public val actionsSuppressedReason: String? = builder.actionsSuppressedReason
    public val actionsSuppressor: String? = builder.actionsSuppressor
    /**
     * Neither suppressor period is range-checked here; zero or negative numbers pass through
     * build() unchanged.
     */
    public val actionsSuppressorExtensionPeriod: Int? = builder.actionsSuppressorExtensionPeriod
    public val actionsSuppressorWaitPeriod: Int? = builder.actionsSuppressorWaitPeriod
    /**
     * The three action lists are compared by content and order, so [a, b] and [b, a] make two
     * alarms unequal. The lists held are the same instances the builder was given.
     */
    public val alarmActions: List<String>? = builder.alarmActions
    public val alarmArn: String? = builder.alarmArn
    /**
     * The three Instant fields take part in equals, so two alarms that differ only in a timestamp
     * are unequal.
     */
    public val alarmConfigurationUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.alarmConfigurationUpdatedTimestamp
    public val alarmDescription: String? = builder.alarmDescription
    public val alarmName: String? = builder.alarmName
    public val alarmRule: String? = builder.alarmRule
    public val insufficientDataActions: List<String>? = builder.insufficientDataActions
    public val okActions: List<String>? = builder.okActions
    public val stateReason: String? = builder.stateReason
    public val stateReasonData: String? = builder.stateReasonData
    public val stateTransitionedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.stateTransitionedTimestamp
    public val stateUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.stateUpdatedTimestamp
    public val stateValue: StateValue? = builder.stateValue

    public companion object {
        /**
         * CompositeAlarm { alarmName = "x"; alarmRule = "r" } yields an alarm whose other
         * seventeen fields are null; build() requires no field.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CompositeAlarm = Builder().apply(block).build()
    }

    /**
     * The output names every field, even when its value is null, and prints the alarmRule and
     * stateReasonData strings unabridged.
     */
    override fun toString(): kotlin.String = buildString {
        append("CompositeAlarm(")
        append("actionsEnabled=$actionsEnabled,")
        append("actionsSuppressedBy=$actionsSuppressedBy,")
        append("actionsSuppressedReason=$actionsSuppressedReason,")
        append("actionsSuppressor=$actionsSuppressor,")
        append("actionsSuppressorExtensionPeriod=$actionsSuppressorExtensionPeriod,")
        append("actionsSuppressorWaitPeriod=$actionsSuppressorWaitPeriod,")
        append("alarmActions=$alarmActions,")
        append("alarmArn=$alarmArn,")
        append("alarmConfigurationUpdatedTimestamp=$alarmConfigurationUpdatedTimestamp,")
        append("alarmDescription=$alarmDescription,")
        append("alarmName=$alarmName,")
        append("alarmRule=$alarmRule,")
        append("insufficientDataActions=$insufficientDataActions,")
        append("okActions=$okActions,")
        append("stateReason=$stateReason,")
        append("stateReasonData=$stateReasonData,")
        append("stateTransitionedTimestamp=$stateTransitionedTimestamp,")
        append("stateUpdatedTimestamp=$stateUpdatedTimestamp,")
        append("stateValue=$stateValue")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds 19 hashes as result = 31 * result + h, with 0 for null, wrapping on Int overflow
        // without error. With only stateValue set the result is stateValue.hashCode(). With only
        // actionsEnabled = true it is true.hashCode() times 31 to the 18th power, reduced to 32
        // bits.
        var result = actionsEnabled?.hashCode() ?: 0
        result = 31 * result + (actionsSuppressedBy?.hashCode() ?: 0)
        result = 31 * result + (actionsSuppressedReason?.hashCode() ?: 0)
        result = 31 * result + (actionsSuppressor?.hashCode() ?: 0)
        result = 31 * result + (actionsSuppressorExtensionPeriod?.hashCode() ?: 0)
        result = 31 * result + (actionsSuppressorWaitPeriod?.hashCode() ?: 0)
        result = 31 * result + (alarmActions?.hashCode() ?: 0)
        result = 31 * result + (alarmArn?.hashCode() ?: 0)
        result = 31 * result + (alarmConfigurationUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (alarmDescription?.hashCode() ?: 0)
        result = 31 * result + (alarmName?.hashCode() ?: 0)
        result = 31 * result + (alarmRule?.hashCode() ?: 0)
        result = 31 * result + (insufficientDataActions?.hashCode() ?: 0)
        result = 31 * result + (okActions?.hashCode() ?: 0)
        result = 31 * result + (stateReason?.hashCode() ?: 0)
        result = 31 * result + (stateReasonData?.hashCode() ?: 0)
        result = 31 * result + (stateTransitionedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (stateUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (stateValue?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The class comparison rejects every other type before the cast below, so that cast cannot
        // fail.
        if (other == null || this::class != other::class) return false

        other as CompositeAlarm

        // Checks run in declaration order and stop at the first unequal field.
        if (actionsEnabled != other.actionsEnabled) return false
        if (actionsSuppressedBy != other.actionsSuppressedBy) return false
        if (actionsSuppressedReason != other.actionsSuppressedReason) return false
        if (actionsSuppressor != other.actionsSuppressor) return false
        if (actionsSuppressorExtensionPeriod != other.actionsSuppressorExtensionPeriod) return false
        if (actionsSuppressorWaitPeriod != other.actionsSuppressorWaitPeriod) return false
        if (alarmActions != other.alarmActions) return false
        if (alarmArn != other.alarmArn) return false
        if (alarmConfigurationUpdatedTimestamp != other.alarmConfigurationUpdatedTimestamp) return false
        if (alarmDescription != other.alarmDescription) return false
        if (alarmName != other.alarmName) return false
        if (alarmRule != other.alarmRule) return false
        if (insufficientDataActions != other.insufficientDataActions) return false
        if (okActions != other.okActions) return false
        if (stateReason != other.stateReason) return false
        if (stateReasonData != other.stateReasonData) return false
        if (stateTransitionedTimestamp != other.stateTransitionedTimestamp) return false
        if (stateUpdatedTimestamp != other.stateUpdatedTimestamp) return false
        if (stateValue != other.stateValue) return false

        return true
    }

    /**
     * alarm.copy { stateValue = newState } returns a new alarm that takes every other field from
     * alarm, and the original keeps its values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CompositeAlarm = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var actionsEnabled: Boolean? = null
        public var actionsSuppressedBy: ActionsSuppressedBy? = null
        public var actionsSuppressedReason: String? = null
        public var actionsSuppressor: String? = null
        public var actionsSuppressorExtensionPeriod: Int? = null
        public var actionsSuppressorWaitPeriod: Int? = null
        public var alarmActions: List<String>? = null
        public var alarmArn: String? = null
        public var alarmConfigurationUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var alarmDescription: String? = null
        public var alarmName: String? = null
        public var alarmRule: String? = null
        public var insufficientDataActions: List<String>? = null
        public var okActions: List<String>? = null
        public var stateReason: String? = null
        public var stateReasonData: String? = null
        public var stateTransitionedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var stateUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var stateValue: StateValue? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CompositeAlarm) : this() {
            // Copies all nineteen fields; list fields are shared references, so the copy and its
            // source hold the same list objects.
            this.actionsEnabled = x.actionsEnabled
            this.actionsSuppressedBy = x.actionsSuppressedBy
            this.actionsSuppressedReason = x.actionsSuppressedReason
            this.actionsSuppressor = x.actionsSuppressor
            this.actionsSuppressorExtensionPeriod = x.actionsSuppressorExtensionPeriod
            this.actionsSuppressorWaitPeriod = x.actionsSuppressorWaitPeriod
            this.alarmActions = x.alarmActions
            this.alarmArn = x.alarmArn
            this.alarmConfigurationUpdatedTimestamp = x.alarmConfigurationUpdatedTimestamp
            this.alarmDescription = x.alarmDescription
            this.alarmName = x.alarmName
            this.alarmRule = x.alarmRule
            this.insufficientDataActions = x.insufficientDataActions
            this.okActions = x.okActions
            this.stateReason = x.stateReason
            this.stateReasonData = x.stateReasonData
            this.stateTransitionedTimestamp = x.stateTransitionedTimestamp
            this.stateUpdatedTimestamp = x.stateUpdatedTimestamp
            this.stateValue = x.stateValue
        }

        // The new instance reads each var once during construction, so reassigning a builder var
        // afterwards does not change an alarm already built.
        @PublishedApi
        internal fun build(): CompositeAlarm = CompositeAlarm(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
