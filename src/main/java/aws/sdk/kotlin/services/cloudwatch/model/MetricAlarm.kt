package aws.sdk.kotlin.services.cloudwatch.model

/**
 * Represents an alarm.
 */
public class MetricAlarm private constructor(builder: Builder) {
    /**
     * Indicates whether actions should be executed during any changes to the alarm state of the metric alarm.
     */
    public val actionsEnabled: Boolean? = builder.actionsEnabled

    /**
     * The list of actions to execute when this alarm transitions into an ALARM state from any other state. Each action is
     * specified as an Amazon Resource Name (ARN).
     */
    public val alarmActions: List<String>? = builder.alarmActions

    /**
     * The Amazon Resource Name (ARN) of the alarm.
     */
    public val alarmArn: String? = builder.alarmArn

    /**
     * The time stamp of the last update to the alarm configuration.
     */
    public val alarmConfigurationUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? =
        builder.alarmConfigurationUpdatedTimestamp

    /**
     * The description of the alarm.
     */
    public val alarmDescription: String? = builder.alarmDescription

    /**
     * The name of the alarm.
     */
    public val alarmName: String? = builder.alarmName

    /**
     * The arithmetic operation to use when comparing the specified statistic and threshold. The specified statistic value
     * is used as the first operand.
     *
     * The values `LessThanLowerOrGreaterThanUpperThreshold`, `LessThanLowerThreshold`, and `GreaterThanUpperThreshold`
     * are used only for alarms based on anomaly detection models.
     */
    public val comparisonOperator: aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator? =
        builder.comparisonOperator

    /**
     * The number of data points that must be breaching to trigger the alarm. This is used only if you are setting an
     * "M out of N" alarm. In that case, this value is the M.
     */
    public val datapointsToAlarm: Int? = builder.datapointsToAlarm

    /**
     * The dimensions of the metric associated with the alarm.
     */
    public val dimensions: List<aws.sdk.kotlin.services.cloudwatch.model.Dimension>? = builder.dimensions

    /**
     * Used only for alarms that are based on percentiles. If you specify ignore, the alarm state does not change during
     * periods with too few data points to be statistically significant. If you specify evaluate or omit this parameter,
     * the alarm is always evaluated and possibly changes state no matter how many data points are available.
     */
    public val evaluateLowSampleCountPercentile: String? = builder.evaluateLowSampleCountPercentile

    /**
     * The detailed evaluation criteria (if any) for this alarm.
     */
    public val evaluationCriteria: aws.sdk.kotlin.services.cloudwatch.model.EvaluationCriteria? =
        builder.evaluationCriteria

    /**
     * The number of seconds that CloudWatch waits between evaluations of the alarm.
     */
    public val evaluationInterval: Int? = builder.evaluationInterval

    /**
     * The number of periods over which data is compared to the specified threshold.
     */
    public val evaluationPeriods: Int? = builder.evaluationPeriods

    /**
     * An explanation of the evaluation state for the alarm.
     */
    public val evaluationState: aws.sdk.kotlin.services.cloudwatch.model.EvaluationState? = builder.evaluationState

    /**
     * Metric datapoints to evaluate within this window.
     */
    public val evaluationWindow: aws.sdk.kotlin.services.cloudwatch.model.EvaluationWindow? = builder.evaluationWindow

    /**
     * The percentile statistic for the metric associated with the alarm.
     */
    public val extendedStatistic: String? = builder.extendedStatistic

    /**
     * The actions to execute when this alarm transitions to the INSUFFICIENT_DATA state from any other state. Each
     * action is specified as an Amazon Resource Name (ARN).
     */
    public val insufficientDataActions: List<String>? = builder.insufficientDataActions

    /**
     * The name of the metric associated with the alarm, if this is an alarm based on a single metric.
     */
    public val metricName: String? = builder.metricName

    /**
     * An array that enables you to create an alarm based on the result of a metric math expression. Each item in the array
     * either retrieves a metric or performs a math expression.
     */
    public val metrics: List<aws.sdk.kotlin.services.cloudwatch.model.MetricDataQuery>? = builder.metrics

    /**
     * The namespace of the metric associated with the alarm.
     */
    public val namespace: String? = builder.namespace

    /**
     * The actions to execute when this alarm transitions to an OK state from any other state. Each action is specified as
     * an Amazon Resource Name (ARN).
     */
    public val okActions: List<String>? = builder.okActions

    /**
     * The period, in seconds, over which the statistic is applied.
     */
    public val period: Int? = builder.period

    /**
     * An explanation for the alarm state, in text format.
     */
    public val stateReason: String? = builder.stateReason

    /**
     * An explanation for the alarm state, in JSON format.
     */
    public val stateReasonData: String? = builder.stateReasonData

    /**
     * The time stamp of the last update to the alarm state.
     */
    public val stateTransitionedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.stateTransitionedTimestamp

    /**
     * The time stamp of the last update to the alarm state.
     */
    public val stateUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.stateUpdatedTimestamp

    /**
     * The state value for the alarm.
     */
    public val stateValue: aws.sdk.kotlin.services.cloudwatch.model.StateValue? = builder.stateValue

    /**
     * The statistic for the metric associated with the alarm, other than percentile. For percentile statistics, use
     * `ExtendedStatistic`.
     */
    public val statistic: aws.sdk.kotlin.services.cloudwatch.model.Statistic? = builder.statistic

    /**
     * The value to compare with the specified statistic.
     */
    public val threshold: Double? = builder.threshold

    /**
     * In an alarm based on an anomaly detection model, this is the ID of the `ANOMALY_DETECTION_BAND` function used as
     * the threshold for the alarm.
     */
    public val thresholdMetricId: String? = builder.thresholdMetricId

    /**
     * Sets how this alarm is to handle missing data points.
     */
    public val treatMissingData: String? = builder.treatMissingData

    /**
     * The unit of the metric associated with the alarm. Specify this only if you are creating an alarm based on a single
     * metric. Omit this if you are creating an alarm based on a metric math expression. You can then use this unit in a
     * subsequent `PutMetricAlarm` operation to create an alarm based on this metric math expression.
     */
    public val unit: aws.sdk.kotlin.services.cloudwatch.model.StandardUnit? = builder.unit

    /**
     * Declared last, and kept last in toString, hashCode, equals and the copy constructor. That
     * keeps the four listings in the same order for anyone checking them against each other.
     */
    public val warmUpConfiguration: aws.sdk.kotlin.services.cloudwatch.model.WarmUpConfiguration? =
        builder.warmUpConfiguration

    /**
     * Prints every field, including stateReason and stateReasonData, in declaration order. Unset
     * fields print as "null" and lists print through their own toString.
     */
    override fun toString(): String = buildString {
        append("MetricAlarm(")
        append("actionsEnabled=$actionsEnabled,")
        append("alarmActions=$alarmActions,")
        append("alarmArn=$alarmArn,")
        append("alarmConfigurationUpdatedTimestamp=$alarmConfigurationUpdatedTimestamp,")
        append("alarmDescription=$alarmDescription,")
        append("alarmName=$alarmName,")
        append("comparisonOperator=$comparisonOperator,")
        append("datapointsToAlarm=$datapointsToAlarm,")
        append("dimensions=$dimensions,")
        append("evaluateLowSampleCountPercentile=$evaluateLowSampleCountPercentile,")
        append("evaluationCriteria=$evaluationCriteria,")
        append("evaluationInterval=$evaluationInterval,")
        append("evaluationPeriods=$evaluationPeriods,")
        append("evaluationState=$evaluationState,")
        append("evaluationWindow=$evaluationWindow,")
        append("extendedStatistic=$extendedStatistic,")
        append("insufficientDataActions=$insufficientDataActions,")
        append("metricName=$metricName,")
        append("metrics=$metrics,")
        append("namespace=$namespace,")
        append("okActions=$okActions,")
        append("period=$period,")
        append("stateReason=$stateReason,")
        append("stateReasonData=$stateReasonData,")
        append("stateTransitionedTimestamp=$stateTransitionedTimestamp,")
        append("stateUpdatedTimestamp=$stateUpdatedTimestamp,")
        append("stateValue=$stateValue,")
        append("statistic=$statistic,")
        append("threshold=$threshold,")
        append("thresholdMetricId=$thresholdMetricId,")
        append("treatMissingData=$treatMissingData,")
        append("unit=$unit,")
        // The final field has no trailing comma, so the output ends with
        // "...warmUpConfiguration=X)".
        append("warmUpConfiguration=$warmUpConfiguration")
        append(")")
    }

    override fun hashCode(): Int {
        // hashCode on a nullable receiver yields 0 for null, so an unset actionsEnabled
        // contributes 0, like the other unset fields below. true and false hash to different
        // nonzero values.
        var result = actionsEnabled.hashCode()
        // Standard 31-multiplier fold. The field order here is part of the result, so reordering
        // lines changes every hash. Any field added to the class must also be added here, to
        // equals, to toString and to the Builder copy constructor. Otherwise copy() drops the
        // field, or equal objects print or hash differently.
        result = 31 * result + (alarmActions?.hashCode() ?: 0)
        result = 31 * result + (alarmArn?.hashCode() ?: 0)
        result = 31 * result + (alarmConfigurationUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (alarmDescription?.hashCode() ?: 0)
        result = 31 * result + (alarmName?.hashCode() ?: 0)
        result = 31 * result + (comparisonOperator?.hashCode() ?: 0)
        // Int fields contribute their value directly. An unset field and a field set to 0 give the
        // same hash. equals still tells them apart, so this only costs a collision. For example,
        // datapointsToAlarm = null and datapointsToAlarm = 0 fold in identically.
        result = 31 * result + (datapointsToAlarm ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (evaluateLowSampleCountPercentile?.hashCode() ?: 0)
        result = 31 * result + (evaluationCriteria?.hashCode() ?: 0)
        result = 31 * result + (evaluationInterval ?: 0)
        result = 31 * result + (evaluationPeriods ?: 0)
        result = 31 * result + (evaluationState?.hashCode() ?: 0)
        result = 31 * result + (evaluationWindow?.hashCode() ?: 0)
        result = 31 * result + (extendedStatistic?.hashCode() ?: 0)
        result = 31 * result + (insufficientDataActions?.hashCode() ?: 0)
        result = 31 * result + (metricName?.hashCode() ?: 0)
        result = 31 * result + (metrics?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (okActions?.hashCode() ?: 0)
        result = 31 * result + (period ?: 0)
        result = 31 * result + (stateReason?.hashCode() ?: 0)
        result = 31 * result + (stateReasonData?.hashCode() ?: 0)
        result = 31 * result + (stateTransitionedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (stateUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (stateValue?.hashCode() ?: 0)
        result = 31 * result + (statistic?.hashCode() ?: 0)
        // Double.hashCode is derived from the value's bits, which is why equals compares threshold
        // with equals rather than ==.
        result = 31 * result + (threshold?.hashCode() ?: 0)
        result = 31 * result + (thresholdMetricId?.hashCode() ?: 0)
        result = 31 * result + (treatMissingData?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (warmUpConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class. A null other gives a null javaClass, so null is
        // rejected here without a separate check.
        if (javaClass != other?.javaClass) return false

        // Smart-casts other, so the field comparisons below read its properties directly.
        other as MetricAlarm

        if (actionsEnabled != other.actionsEnabled) return false
        // List equality is element-wise and order-sensitive. The same ARNs in a different order
        // make two alarms unequal.
        if (alarmActions != other.alarmActions) return false
        if (alarmArn != other.alarmArn) return false
        if (alarmConfigurationUpdatedTimestamp != other.alarmConfigurationUpdatedTimestamp) return false
        if (alarmDescription != other.alarmDescription) return false
        if (alarmName != other.alarmName) return false
        if (comparisonOperator != other.comparisonOperator) return false
        if (datapointsToAlarm != other.datapointsToAlarm) return false
        if (dimensions != other.dimensions) return false
        if (evaluateLowSampleCountPercentile != other.evaluateLowSampleCountPercentile) return false
        if (evaluationCriteria != other.evaluationCriteria) return false
        if (evaluationInterval != other.evaluationInterval) return false
        if (evaluationPeriods != other.evaluationPeriods) return false
        if (evaluationState != other.evaluationState) return false
        if (evaluationWindow != other.evaluationWindow) return false
        if (extendedStatistic != other.extendedStatistic) return false
        if (insufficientDataActions != other.insufficientDataActions) return false
        if (metricName != other.metricName) return false
        if (metrics != other.metrics) return false
        if (namespace != other.namespace) return false
        if (okActions != other.okActions) return false
        if (period != other.period) return false
        if (stateReason != other.stateReason) return false
        if (stateReasonData != other.stateReasonData) return false
        if (stateTransitionedTimestamp != other.stateTransitionedTimestamp) return false
        if (stateUpdatedTimestamp != other.stateUpdatedTimestamp) return false
        if (stateValue != other.stateValue) return false
        if (statistic != other.statistic) return false
        // Compares with equals rather than == so that this check matches hashCode, which hashes
        // the bit pattern of the Double. Two NaN thresholds count as equal here, while 0.0 and
        // -0.0 do not, even though 0.0 == -0.0 holds for plain doubles. Two nulls are equal, and
        // null never equals a set value.
        if (!(threshold?.equals(other.threshold) ?: (other.threshold == null))) return false
        if (thresholdMetricId != other.thresholdMetricId) return false
        if (treatMissingData != other.treatMissingData) return false
        if (unit != other.unit) return false
        if (warmUpConfiguration != other.warmUpConfiguration) return false

        // Reached only when all thirty-three properties match. Timestamps such as
        // stateUpdatedTimestamp take part too, so two snapshots of the same alarm taken after a
        // state change compare unequal.
        return true
    }

    /**
     * Seeds a Builder with this instance's values, applies the block, then builds a new instance.
     * With the default empty block, the result is equal to this one but is a distinct object. The
     * Builder receives the same list and object references as this instance; nothing here copies
     * them.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MetricAlarm = Builder(this).apply(block).build()

    public companion object {
        // Lets callers write MetricAlarm { alarmName = "x" }. Any property the block does not set
        // stays null.
        public operator fun invoke(block: Builder.() -> kotlin.Unit): MetricAlarm = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Indicates whether actions should be executed during any changes to the alarm state of the metric alarm.
         */
        public var actionsEnabled: Boolean? = null

        /**
         * The list of actions to execute when this alarm transitions into an ALARM state from any other state. Each action is
         * specified as an Amazon Resource Name (ARN).
         */
        public var alarmActions: List<String>? = null

        /**
         * The Amazon Resource Name (ARN) of the alarm.
         */
        public var alarmArn: String? = null

        /**
         * The time stamp of the last update to the alarm configuration.
         */
        public var alarmConfigurationUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the alarm.
         */
        public var alarmDescription: String? = null

        /**
         * The name of the alarm.
         */
        public var alarmName: String? = null

        /**
         * The arithmetic operation to use when comparing the specified statistic and threshold. The specified statistic value
         * is used as the first operand.
         *
         * The values `LessThanLowerOrGreaterThanUpperThreshold`, `LessThanLowerThreshold`, and `GreaterThanUpperThreshold`
         * are used only for alarms based on anomaly detection models.
         */
        public var comparisonOperator: aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator? = null

        /**
         * The number of data points that must be breaching to trigger the alarm. This is used only if you are setting an
         * "M out of N" alarm. In that case, this value is the M.
         */
        public var datapointsToAlarm: Int? = null

        /**
         * The dimensions of the metric associated with the alarm.
         */
        public var dimensions: List<aws.sdk.kotlin.services.cloudwatch.model.Dimension>? = null

        /**
         * Used only for alarms that are based on percentiles. If you specify ignore, the alarm state does not change during
         * periods with too few data points to be statistically significant. If you specify evaluate or omit this parameter,
         * the alarm is always evaluated and possibly changes state no matter how many data points are available.
         */
        public var evaluateLowSampleCountPercentile: String? = null

        /**
         * The detailed evaluation criteria (if any) for this alarm.
         */
        public var evaluationCriteria: aws.sdk.kotlin.services.cloudwatch.model.EvaluationCriteria? = null

        /**
         * The number of seconds that CloudWatch waits between evaluations of the alarm.
         */
        public var evaluationInterval: Int? = null

        /**
         * The number of periods over which data is compared to the specified threshold.
         */
        public var evaluationPeriods: Int? = null

        /**
         * An explanation of the evaluation state for the alarm.
         */
        public var evaluationState: aws.sdk.kotlin.services.cloudwatch.model.EvaluationState? = null

        /**
         * Metric datapoints to evaluate within this window.
         */
        public var evaluationWindow: aws.sdk.kotlin.services.cloudwatch.model.EvaluationWindow? = null

        /**
         * The percentile statistic for the metric associated with the alarm.
         */
        public var extendedStatistic: String? = null

        /**
         * The actions to execute when this alarm transitions to the INSUFFICIENT_DATA state from any other state. Each action
         * is specified as an Amazon Resource Name (ARN).
         */
        public var insufficientDataActions: List<String>? = null

        /**
         * The name of the metric associated with the alarm, if this is an alarm based on a single metric.
         */
        public var metricName: String? = null

        /**
         * An array that enables you to create an alarm based on the result of a metric math expression. Each item in the
         * array either retrieves a metric or performs a math expression.
         */
        public var metrics: List<aws.sdk.kotlin.services.cloudwatch.model.MetricDataQuery>? = null

        /**
         * The namespace of the metric associated with the alarm.
         */
        public var namespace: String? = null

        /**
         * The actions to execute when this alarm transitions to an OK state from any other state. Each action is specified as
         * an Amazon Resource Name (ARN).
         */
        public var okActions: List<String>? = null

        /**
         * The period, in seconds, over which the statistic is applied.
         */
        public var period: Int? = null

        /**
         * An explanation for the alarm state, in text format.
         */
        public var stateReason: String? = null

        /**
         * An explanation for the alarm state, in JSON format.
         */
        public var stateReasonData: String? = null

        /**
         * The time stamp of the last update to the alarm state.
         */
        public var stateTransitionedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The time stamp of the last update to the alarm state.
         */
        public var stateUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The state value for the alarm.
         */
        public var stateValue: aws.sdk.kotlin.services.cloudwatch.model.StateValue? = null

        /**
         * The statistic for the metric associated with the alarm, other than percentile. For percentile statistics, use
         * `ExtendedStatistic`.
         */
        public var statistic: aws.sdk.kotlin.services.cloudwatch.model.Statistic? = null

        /**
         * The value to compare with the specified statistic.
         */
        public var threshold: Double? = null

        /**
         * In an alarm based on an anomaly detection model, this is the ID of the `ANOMALY_DETECTION_BAND` function used as
         * the threshold for the alarm.
         */
        public var thresholdMetricId: String? = null

        /**
         * Sets how this alarm is to handle missing data points.
         */
        public var treatMissingData: String? = null

        /**
         * The unit of the metric associated with the alarm. Specify this only if you are creating an alarm based on a single
         * metric. Omit this if you are creating an alarm based on a metric math expression. You can then use this unit in a
         * subsequent `PutMetricAlarm` operation to create an alarm based on this metric math expression.
         */
        public var unit: aws.sdk.kotlin.services.cloudwatch.model.StandardUnit? = null

        /**
         * Starts as null like every other builder property. It can be assigned directly or built
         * through the warmUpConfiguration DSL function below.
         */
        public var warmUpConfiguration: aws.sdk.kotlin.services.cloudwatch.model.WarmUpConfiguration? = null

        @PublishedApi
        internal constructor()

        /**
         * Copies every property one by one. A property left out here would silently come back as
         * null after copy(). This list has to match the property list of MetricAlarm exactly.
         */
        @PublishedApi
        internal constructor(x: MetricAlarm) : this() {
            // Assignment order does not matter here, because each property is an independent var
            // with no setter logic in this builder.
            this.actionsEnabled = x.actionsEnabled
            // Assigns the same List reference, so the builder and the source instance refer to one
            // list object.
            this.alarmActions = x.alarmActions
            this.alarmArn = x.alarmArn
            this.alarmConfigurationUpdatedTimestamp = x.alarmConfigurationUpdatedTimestamp
            this.alarmDescription = x.alarmDescription
            this.alarmName = x.alarmName
            this.comparisonOperator = x.comparisonOperator
            this.datapointsToAlarm = x.datapointsToAlarm
            this.dimensions = x.dimensions
            this.evaluateLowSampleCountPercentile = x.evaluateLowSampleCountPercentile
            this.evaluationCriteria = x.evaluationCriteria
            this.evaluationInterval = x.evaluationInterval
            this.evaluationPeriods = x.evaluationPeriods
            this.evaluationState = x.evaluationState
            this.evaluationWindow = x.evaluationWindow
            this.extendedStatistic = x.extendedStatistic
            this.insufficientDataActions = x.insufficientDataActions
            this.metricName = x.metricName
            this.metrics = x.metrics
            this.namespace = x.namespace
            this.okActions = x.okActions
            this.period = x.period
            this.stateReason = x.stateReason
            this.stateReasonData = x.stateReasonData
            this.stateTransitionedTimestamp = x.stateTransitionedTimestamp
            this.stateUpdatedTimestamp = x.stateUpdatedTimestamp
            this.stateValue = x.stateValue
            this.statistic = x.statistic
            this.threshold = x.threshold
            this.thresholdMetricId = x.thresholdMetricId
            this.treatMissingData = x.treatMissingData
            this.unit = x.unit
            this.warmUpConfiguration = x.warmUpConfiguration
        }

        @PublishedApi
        internal fun build(): MetricAlarm = MetricAlarm(this)

        /**
         * Builds [warmUpConfiguration] from a DSL block.
         */
        public fun warmUpConfiguration(block: aws.sdk.kotlin.services.cloudwatch.model.WarmUpConfiguration.Builder.() -> kotlin.Unit) {
            // Replaces any earlier warmUpConfiguration entirely rather than merging into it.
            // Calling this twice keeps only the second block's result.
            this.warmUpConfiguration = aws.sdk.kotlin.services.cloudwatch.model.WarmUpConfiguration.invoke(block)
        }

        /**
         * Returns the builder unchanged; no property is defaulted or adjusted here. Unset fields
         * therefore still reach build as null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
