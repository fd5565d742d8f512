/*
 * Holds one alarm record as an immutable object that is built only through its nested mutable
 * Builder. The companion invoke and copy both run a caller's block on a Builder and then call
 * build, which hands the builder to the private constructor; copy first seeds the builder from an
 * existing instance. Every property is nullable and defaults to null, so unset and absent fields
 * look the same. Equality, hashing and the text form all cover every property, in the same
 * declaration order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

/**
 * The constructor is private, so Builder.build is the only way in; each property reads its builder
 * field once, and later reassigning a builder field does not change an instance already built.
 */
class LogAlarm private constructor(builder: Builder) {
    val actionLogLineCount: kotlin.Int? = builder.actionLogLineCount

    val actionLogLineRoleArn: kotlin.String? = builder.actionLogLineRoleArn

    val actionsEnabled: kotlin.Boolean? = builder.actionsEnabled

    /**
     * A null list and an empty list are different values here: equals reports them unequal, and
     * toString prints "null" versus "[]".
     */
    val alarmActions: List<kotlin.String>? = builder.alarmActions

    val alarmArn: kotlin.String? = builder.alarmArn

    val alarmConfigurationUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.alarmConfigurationUpdatedTimestamp

    val alarmDescription: kotlin.String? = builder.alarmDescription

    val alarmName: kotlin.String? = builder.alarmName

    val comparisonOperator: aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator? = builder.comparisonOperator

    val evaluationState: aws.sdk.kotlin.services.cloudwatch.model.EvaluationState? = builder.evaluationState

    val insufficientDataActions: List<kotlin.String>? = builder.insufficientDataActions

    val okActions: List<kotlin.String>? = builder.okActions

    val queryResultsToAlarm: kotlin.Int? = builder.queryResultsToAlarm

    val queryResultsToEvaluate: kotlin.Int? = builder.queryResultsToEvaluate

    val scheduledQueryConfiguration: aws.sdk.kotlin.services.cloudwatch.model.ScheduledQueryConfiguration? = builder.scheduledQueryConfiguration

    val stateReason: kotlin.String? = builder.stateReason

    val stateReasonData: kotlin.String? = builder.stateReasonData

    val stateTransitionedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.stateTransitionedTimestamp

    val stateUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.stateUpdatedTimestamp

    val stateValue: aws.sdk.kotlin.services.cloudwatch.model.StateValue? = builder.stateValue

    val threshold: kotlin.Double? = builder.threshold

    val treatMissingData: kotlin.String? = builder.treatMissingData

    val warmUpConfiguration: aws.sdk.kotlin.services.cloudwatch.model.WarmUpConfiguration? = builder.warmUpConfiguration

    companion object {
        /**
         * Lets callers write LogAlarm { alarmName = "a" }; any field the block leaves alone stays
         * null, and no field is checked as required.
         */
        operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.cloudwatch.model.LogAlarm = Builder().apply(block).build()
    }

    /**
     * Prints each property as name=value, separated by commas and with no comma after the last
     * one; a null field prints as "null", so an empty object prints every name followed by =null.
     */
    override fun toString(): kotlin.String = buildString { 
        append("LogAlarm(")
        append("actionLogLineCount=${ actionLogLineCount },")
        append("actionLogLineRoleArn=${ actionLogLineRoleArn },")
        append("actionsEnabled=${ actionsEnabled },")
        append("alarmActions=${ alarmActions },")
        append("alarmArn=${ alarmArn },")
        append("alarmConfigurationUpdatedTimestamp=${ alarmConfigurationUpdatedTimestamp },")
        append("alarmDescription=${ alarmDescription },")
        append("alarmName=${ alarmName },")
        append("comparisonOperator=${ comparisonOperator },")
        append("evaluationState=${ evaluationState },")
        append("insufficientDataActions=${ insufficientDataActions },")
        append("okActions=${ okActions },")
        append("queryResultsToAlarm=${ queryResultsToAlarm },")
        append("queryResultsToEvaluate=${ queryResultsToEvaluate },")
        append("scheduledQueryConfiguration=${ scheduledQueryConfiguration },")
        append("stateReason=${ stateReason },")
        append("stateReasonData=${ stateReasonData },")
        append("stateTransitionedTimestamp=${ stateTransitionedTimestamp },")
        append("stateUpdatedTimestamp=${ stateUpdatedTimestamp },")
        append("stateValue=${ stateValue },")
        append("threshold=${ threshold },")
        append("treatMissingData=${ treatMissingData },")
        append("warmUpConfiguration=$warmUpConfiguration")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The Int is used directly as the seed because an Int's hash is its own value; each later
        // step multiplies by 31 and adds the next field's hash, or 0 for null. For example, with
        // only actionLogLineCount = 2 set, the seed is 2 and each of the 22 later steps adds 0, so
        // the result is 2 * 31^22, wrapped to 32 bits by Int overflow. When all fields are null,
        // the result is 0.
        var result = actionLogLineCount ?: 0
        result = 31 * result + (actionLogLineRoleArn?.hashCode() ?: 0)
        result = 31 * result + (actionsEnabled?.hashCode() ?: 0)
        result = 31 * result + (alarmActions?.hashCode() ?: 0)
        result = 31 * result + (alarmArn?.hashCode() ?: 0)
        result = 31 * result + (alarmConfigurationUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (alarmDescription?.hashCode() ?: 0)
        result = 31 * result + (alarmName?.hashCode() ?: 0)
        result = 31 * result + (comparisonOperator?.hashCode() ?: 0)
        result = 31 * result + (evaluationState?.hashCode() ?: 0)
        result = 31 * result + (insufficientDataActions?.hashCode() ?: 0)
        result = 31 * result + (okActions?.hashCode() ?: 0)
        // Like the seed, the two Int counts add their raw value, which equals their hashCode, so
        // the chain stays consistent with equals.
        result = 31 * result + (queryResultsToAlarm ?: 0)
        result = 31 * result + (queryResultsToEvaluate ?: 0)
        result = 31 * result + (scheduledQueryConfiguration?.hashCode() ?: 0)
        result = 31 * result + (stateReason?.hashCode() ?: 0)
        result = 31 * result + (stateReasonData?.hashCode() ?: 0)
        result = 31 * result + (stateTransitionedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (stateUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (stateValue?.hashCode() ?: 0)
        result = 31 * result + (threshold?.hashCode() ?: 0)
        result = 31 * result + (treatMissingData?.hashCode() ?: 0)
        result = 31 * result + (warmUpConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks identity first, then requires the exact same runtime class, then compares fields in
     * declaration order and returns false at the first mismatch. Lists compare by their elements
     * through List equality, and the timestamps and nested configurations use their own equals.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        // This smart cast cannot fail, because the class check above already returned for any
        // other type.
        other as aws.sdk.kotlin.services.cloudwatch.model.LogAlarm

        if (actionLogLineCount != other.actionLogLineCount) return false
        if (actionLogLineRoleArn != other.actionLogLineRoleArn) return false
        if (actionsEnabled != other.actionsEnabled) return false
        if (alarmActions != other.alarmActions) return false
        if (alarmArn != other.alarmArn) return false
        if (alarmConfigurationUpdatedTimestamp != other.alarmConfigurationUpdatedTimestamp) return false
        if (alarmDescription != other.alarmDescription) return false
        if (alarmName != other.alarmName) return false
        if (comparisonOperator != other.comparisonOperator) return false
        if (evaluationState != other.evaluationState) return false
        if (insufficientDataActions != other.insufficientDataActions) return false
        if (okActions != other.okActions) return false
        if (queryResultsToAlarm != other.queryResultsToAlarm) return false
        if (queryResultsToEvaluate != other.queryResultsToEvaluate) return false
        if (scheduledQueryConfiguration != other.scheduledQueryConfiguration) return false
        if (stateReason != other.stateReason) return false
        if (stateReasonData != other.stateReasonData) return false
        if (stateTransitionedTimestamp != other.stateTransitionedTimestamp) return false
        if (stateUpdatedTimestamp != other.stateUpdatedTimestamp) return false
        if (stateValue != other.stateValue) return false
        if (threshold != other.threshold) return false
        if (treatMissingData != other.treatMissingData) return false
        if (warmUpConfiguration != other.warmUpConfiguration) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.cloudwatch.model.LogAlarm =
         Builder(this).apply(block).build()

    /**
     * A mutable holder for the same properties; every field starts null and can be reassigned any
     * number of times before build.
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        var actionLogLineCount: kotlin.Int? = null

        var actionLogLineRoleArn: kotlin.String? = null

        var actionsEnabled: kotlin.Boolean? = null

        var alarmActions: List<kotlin.String>? = null

        var alarmArn: kotlin.String? = null

        var alarmConfigurationUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        var alarmDescription: kotlin.String? = null

        var alarmName: kotlin.String? = null

        var comparisonOperator: aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator? = null

        var evaluationState: aws.sdk.kotlin.services.cloudwatch.model.EvaluationState? = null

        var insufficientDataActions: List<kotlin.String>? = null

        var okActions: List<kotlin.String>? = null

        var queryResultsToAlarm: kotlin.Int? = null

        var queryResultsToEvaluate: kotlin.Int? = null

        var scheduledQueryConfiguration: aws.sdk.kotlin.services.cloudwatch.model.ScheduledQueryConfiguration? = null

        var stateReason: kotlin.String? = null

        var stateReasonData: kotlin.String? = null

        var stateTransitionedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        var stateUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        var stateValue: aws.sdk.kotlin.services.cloudwatch.model.StateValue? = null

        var threshold: kotlin.Double? = null

        var treatMissingData: kotlin.String? = null

        var warmUpConfiguration: aws.sdk.kotlin.services.cloudwatch.model.WarmUpConfiguration? = null

        // @PublishedApi lets the public inline functions call this internal constructor from
        // outside the module without exposing it as ordinary API.
        @PublishedApi
        internal constructor()

        @PublishedApi 
        internal constructor(x: aws.sdk.kotlin.services.cloudwatch.model.LogAlarm) : this() {
            this.actionLogLineCount = x.actionLogLineCount
            this.actionLogLineRoleArn = x.actionLogLineRoleArn
            this.actionsEnabled = x.actionsEnabled
            this.alarmActions = x.alarmActions
            this.alarmArn = x.alarmArn
            this.alarmConfigurationUpdatedTimestamp = x.alarmConfigurationUpdatedTimestamp
            this.alarmDescription = x.alarmDescription
            this.alarmName = x.alarmName
            this.comparisonOperator = x.comparisonOperator
            this.evaluationState = x.evaluationState
            this.insufficientDataActions = x.insufficientDataActions
            this.okActions = x.okActions
            this.queryResultsToAlarm = x.queryResultsToAlarm
            this.queryResultsToEvaluate = x.queryResultsToEvaluate
            this.scheduledQueryConfiguration = x.scheduledQueryConfiguration
            this.stateReason = x.stateReason
            this.stateReasonData = x.stateReasonData
            this.stateTransitionedTimestamp = x.stateTransitionedTimestamp
            this.stateUpdatedTimestamp = x.stateUpdatedTimestamp
            this.stateValue = x.stateValue
            this.threshold = x.threshold
            this.treatMissingData = x.treatMissingData
            this.warmUpConfiguration = x.warmUpConfiguration
        }

        // Does no validation; it passes the builder itself to the private constructor, which reads
        // every field at that moment.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.cloudwatch.model.LogAlarm = LogAlarm(this)

        // Builds a fresh nested configuration from only this block and replaces any earlier value;
        // it does not merge with a configuration that was already set.
        fun scheduledQueryConfiguration(block: aws.sdk.kotlin.services.cloudwatch.model.ScheduledQueryConfiguration.Builder.() -> Unit) {
            scheduledQueryConfiguration = aws.sdk.kotlin.services.cloudwatch.model.ScheduledQueryConfiguration(block)
        }

        // Behaves the same way for the warm-up configuration: the block starts from an empty
        // nested builder, so earlier settings are not carried over.
        fun warmUpConfiguration(block: aws.sdk.kotlin.services.cloudwatch.model.WarmUpConfiguration.Builder.() -> Unit) {
            warmUpConfiguration = aws.sdk.kotlin.services.cloudwatch.model.WarmUpConfiguration(block)
        }

        // Returns this same builder without changing any field, so calling it before build leaves
        // the result unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
