/*
 * Holds the input for a put-log-alarm call as an immutable value whose sixteen nullable fields are
 * filled only through the nested Builder. Callers write PutLogAlarmRequest { ... }, which runs the
 * block on an empty Builder and passes it to the private constructor. Callers can also write copy
 * { ... }, which first seeds a Builder from an existing request. Equality, hashing and toString
 * all cover the same sixteen fields, so two requests built with the same values compare equal and
 * hash alike.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The constructor reads each Builder field once, so reassigning a Builder field afterwards does
 * not alter this request; no field is checked, and any field left unset stays null.
 */
public class PutLogAlarmRequest private constructor(builder: Builder) {
    public val actionLogLineCount: Int? = builder.actionLogLineCount

    public val actionLogLineRoleArn: String? = builder.actionLogLineRoleArn

    public val actionsEnabled: Boolean? = builder.actionsEnabled

    public val alarmActions: List<String>? = builder.alarmActions

    public val alarmDescription: String? = builder.alarmDescription

    public val alarmName: String? = builder.alarmName

    public val comparisonOperator: ComparisonOperator? = builder.comparisonOperator

    public val insufficientDataActions: List<String>? = builder.insufficientDataActions

    public val okActions: List<String>? = builder.okActions

    public val queryResultsToAlarm: Int? = builder.queryResultsToAlarm

    public val queryResultsToEvaluate: Int? = builder.queryResultsToEvaluate

    public val scheduledQueryConfiguration: ScheduledQueryConfiguration? = builder.scheduledQueryConfiguration

    public val tags: List<Tag>? = builder.tags

    public val threshold: Double? = builder.threshold

    public val treatMissingData: String? = builder.treatMissingData

    public val warmUpConfiguration: WarmUpConfiguration? = builder.warmUpConfiguration

    public companion object {
        /**
         * Runs block on a fresh Builder whose fields all start null, then builds; for example
         * PutLogAlarmRequest { alarmName = "a" } gives a request with only alarmName set.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): PutLogAlarmRequest = Builder().apply(block).build()
    }

    /**
     * Every field is printed, unset ones as null, with a comma after each field but the last.
     */
    override fun toString(): String = buildString {
        append("PutLogAlarmRequest(")
        append("actionLogLineCount=$actionLogLineCount,")
        append("actionLogLineRoleArn=$actionLogLineRoleArn,")
        append("actionsEnabled=$actionsEnabled,")
        append("alarmActions=$alarmActions,")
        append("alarmDescription=$alarmDescription,")
        append("alarmName=$alarmName,")
        append("comparisonOperator=$comparisonOperator,")
        append("insufficientDataActions=$insufficientDataActions,")
        append("okActions=$okActions,")
        append("queryResultsToAlarm=$queryResultsToAlarm,")
        append("queryResultsToEvaluate=$queryResultsToEvaluate,")
        append("scheduledQueryConfiguration=$scheduledQueryConfiguration,")
        append("tags=$tags,")
        append("threshold=$threshold,")
        append("treatMissingData=$treatMissingData,")
        append("warmUpConfiguration=$warmUpConfiguration")
        append(")")
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + fieldHash, where a null
     * field adds 0 and an Int field is used as its own hash; the arithmetic wraps on overflow.
     * With actionLogLineCount = 1 and actionLogLineRoleArn null, result is 31 after the second
     * step.
     */
    override fun hashCode(): Int {
        var result = actionLogLineCount ?: 0
        result = 31 * result + (actionLogLineRoleArn?.hashCode() ?: 0)
        result = 31 * result + (actionsEnabled?.hashCode() ?: 0)
        result = 31 * result + (alarmActions?.hashCode() ?: 0)
        result = 31 * result + (alarmDescription?.hashCode() ?: 0)
        result = 31 * result + (alarmName?.hashCode() ?: 0)
        result = 31 * result + (comparisonOperator?.hashCode() ?: 0)
        result = 31 * result + (insufficientDataActions?.hashCode() ?: 0)
        result = 31 * result + (okActions?.hashCode() ?: 0)
        result = 31 * result + (queryResultsToAlarm ?: 0)
        result = 31 * result + (queryResultsToEvaluate ?: 0)
        result = 31 * result + (scheduledQueryConfiguration?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (threshold?.hashCode() ?: 0)
        result = 31 * result + (treatMissingData?.hashCode() ?: 0)
        result = 31 * result + (warmUpConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires exactly the same class, then compares field by field and returns false at the first
     * difference; lists and nested values compare by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutLogAlarmRequest

        if (actionLogLineCount != other.actionLogLineCount) return false
        if (actionLogLineRoleArn != other.actionLogLineRoleArn) return false
        if (actionsEnabled != other.actionsEnabled) return false
        if (alarmActions != other.alarmActions) return false
        if (alarmDescription != other.alarmDescription) return false
        if (alarmName != other.alarmName) return false
        if (comparisonOperator != other.comparisonOperator) return false
        if (insufficientDataActions != other.insufficientDataActions) return false
        if (okActions != other.okActions) return false
        if (queryResultsToAlarm != other.queryResultsToAlarm) return false
        if (queryResultsToEvaluate != other.queryResultsToEvaluate) return false
        if (scheduledQueryConfiguration != other.scheduledQueryConfiguration) return false
        if (tags != other.tags) return false
        // Calling equals instead of != makes two NaN thresholds equal and 0.0 unequal to -0.0,
        // which matches how hashCode treats them; a null threshold matches only another null.
        if (!(threshold?.equals(other.threshold) ?: (other.threshold == null))) return false
        if (treatMissingData != other.treatMissingData) return false
        if (warmUpConfiguration != other.warmUpConfiguration) return false

        return true
    }

    /**
     * Starts a Builder holding this request's values, applies block and builds a new request,
     * leaving the original untouched; with the default empty block the result equals this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): PutLogAlarmRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var actionLogLineCount: Int? = null

        public var actionLogLineRoleArn: String? = null

        public var actionsEnabled: Boolean? = null

        public var alarmActions: List<String>? = null

        public var alarmDescription: String? = null

        public var alarmName: String? = null

        public var comparisonOperator: ComparisonOperator? = null

        public var insufficientDataActions: List<String>? = null

        public var okActions: List<String>? = null

        public var queryResultsToAlarm: Int? = null

        public var queryResultsToEvaluate: Int? = null

        public var scheduledQueryConfiguration: ScheduledQueryConfiguration? = null

        public var tags: List<Tag>? = null

        public var threshold: Double? = null

        public var treatMissingData: String? = null

        public var warmUpConfiguration: WarmUpConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutLogAlarmRequest) : this() {
            this.actionLogLineCount = x.actionLogLineCount
            this.actionLogLineRoleArn = x.actionLogLineRoleArn
            this.actionsEnabled = x.actionsEnabled
            this.alarmActions = x.alarmActions
            this.alarmDescription = x.alarmDescription
            this.alarmName = x.alarmName
            this.comparisonOperator = x.comparisonOperator
            this.insufficientDataActions = x.insufficientDataActions
            this.okActions = x.okActions
            this.queryResultsToAlarm = x.queryResultsToAlarm
            this.queryResultsToEvaluate = x.queryResultsToEvaluate
            this.scheduledQueryConfiguration = x.scheduledQueryConfiguration
            this.tags = x.tags
            this.threshold = x.threshold
            this.treatMissingData = x.treatMissingData
            this.warmUpConfiguration = x.warmUpConfiguration
        }

        @PublishedApi
        internal fun build(): PutLogAlarmRequest = PutLogAlarmRequest(this)

        // Builds a new ScheduledQueryConfiguration from block and replaces any value already set,
        // rather than editing the existing one.
        public inline fun scheduledQueryConfiguration(block: ScheduledQueryConfiguration.Builder.() -> Unit) {
            this.scheduledQueryConfiguration = awsSdkKotlinServicesCloudwatchModelScheduledQueryConfigurationDslBuilderRef.invoke(block)
        }

        // Like scheduledQueryConfiguration above, replaces warmUpConfiguration with one built from
        // block.
        public inline fun warmUpConfiguration(block: WarmUpConfiguration.Builder.() -> Unit) {
            this.warmUpConfiguration = awsSdkKotlinServicesCloudwatchModelWarmUpConfigurationDslBuilderRef.invoke(block)
        }

        // Makes no changes and returns the same Builder, so calling it before build does not
        // affect the result.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
