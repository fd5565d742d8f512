/*
 * Gathers the twenty-six optional inputs for putting a metric alarm. These cover naming and
 * description, three action lists, threshold comparison settings, single-metric fields (namespace,
 * metric name, dimensions, statistic, period, unit), a list of metric data queries, evaluation
 * settings, missing-data handling, warm-up configuration and tags. Callers fill a Builder in the
 * block passed to the companion invoke, and build hands it to the private constructor, which reads
 * each field once into a read-only property. The class stores the single-metric fields and the
 * metrics list side by side and does not enforce any relation between them, nor between the
 * evaluation counts.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutMetricAlarmRequest private constructor(builder: Builder) {
    public val actionsEnabled: Boolean? = builder.actionsEnabled
    public val alarmActions: List<String>? = builder.alarmActions
    public val alarmDescription: String? = builder.alarmDescription
    public val alarmName: String? = builder.alarmName
    /**
     * comparisonOperator, statistic and unit are held as typed model values.
     * evaluateLowSampleCountPercentile, extendedStatistic and treatMissingData stay plain strings,
     * kept and compared exactly as given.
     */
    public val comparisonOperator: ComparisonOperator? = builder.comparisonOperator
    /**
     * datapointsToAlarm and evaluationPeriods are independent Int? fields. build accepts any pair,
     * including zero, negative values, or datapointsToAlarm larger than evaluationPeriods.
     */
    public val datapointsToAlarm: Int? = builder.datapointsToAlarm
    public val dimensions: List<Dimension>? = builder.dimensions
    public val evaluateLowSampleCountPercentile: String? = builder.evaluateLowSampleCountPercentile
    public val evaluationCriteria: EvaluationCriteria? = builder.evaluationCriteria
    public val evaluationInterval: Int? = builder.evaluationInterval
    public val evaluationPeriods: Int? = builder.evaluationPeriods
    public val evaluationWindow: EvaluationWindow? = builder.evaluationWindow
    public val extendedStatistic: String? = builder.extendedStatistic
    public val insufficientDataActions: List<String>? = builder.insufficientDataActions
    public val metricName: String? = builder.metricName
    /**
     * Each MetricDataQuery is a nested model, so request equality depends on that type's equals,
     * applied element by element and in list order.
     */
    public val metrics: List<MetricDataQuery>? = builder.metrics
    public val namespace: String? = builder.namespace
    public val okActions: List<String>? = builder.okActions
    /**
     * period and evaluationInterval are separate Int? values, and nothing here ties either one to
     * the other.
     */
    public val period: Int? = builder.period
    /**
     * Both statistic and extendedStatistic can be set at once. This class keeps whatever
     * combination the Builder holds.
     */
    public val statistic: Statistic? = builder.statistic
    public val tags: List<Tag>? = builder.tags
    public val threshold: Double? = builder.threshold
    public val thresholdMetricId: String? = builder.thresholdMetricId
    public val treatMissingData: String? = builder.treatMissingData
    public val unit: StandardUnit? = builder.unit
    public val warmUpConfiguration: WarmUpConfiguration? = builder.warmUpConfiguration

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutMetricAlarmRequest = Builder().apply(block).build()
    }

    /**
     * Prints every field in declaration order, including nulls, so an unset value appears as
     * "name=null" rather than being omitted.
     */
    override fun toString(): kotlin.String = buildString {
        append("PutMetricAlarmRequest(")
        append("actionsEnabled=$actionsEnabled,")
        append("alarmActions=$alarmActions,")
        append("alarmDescription=$alarmDescription,")
        append("alarmName=$alarmName,")
        append("comparisonOperator=$comparisonOperator,")
        append("datapointsToAlarm=$datapointsToAlarm,")
        append("dimensions=$dimensions,")
        append("evaluateLowSampleCountPercentile=$evaluateLowSampleCountPercentile,")
        append("evaluationCriteria=$evaluationCriteria,")
        append("evaluationInterval=$evaluationInterval,")
        append("evaluationPeriods=$evaluationPeriods,")
        append("evaluationWindow=$evaluationWindow,")
        append("extendedStatistic=$extendedStatistic,")
        append("insufficientDataActions=$insufficientDataActions,")
        append("metricName=$metricName,")
        append("metrics=$metrics,")
        append("namespace=$namespace,")
        append("okActions=$okActions,")
        append("period=$period,")
        append("statistic=$statistic,")
        append("tags=$tags,")
        append("threshold=$threshold,")
        append("thresholdMetricId=$thresholdMetricId,")
        append("treatMissingData=$treatMissingData,")
        append("unit=$unit,")
        append("warmUpConfiguration=$warmUpConfiguration")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds all twenty-six fields as 31 times the running value plus the next hash, counting
        // null as 0, so moving a value to a different field changes the result. On the JVM false
        // hashes to 1237, so actionsEnabled = false alone starts at 1237. The twenty-five
        // following multiplications then wrap around in Int arithmetic without affecting
        // consistency with equals.
        var result = actionsEnabled?.hashCode() ?: 0
        result = 31 * result + (alarmActions?.hashCode() ?: 0)
        result = 31 * result + (alarmDescription?.hashCode() ?: 0)
        result = 31 * result + (alarmName?.hashCode() ?: 0)
        result = 31 * result + (comparisonOperator?.hashCode() ?: 0)
        result = 31 * result + (datapointsToAlarm?.hashCode() ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (evaluateLowSampleCountPercentile?.hashCode() ?: 0)
        result = 31 * result + (evaluationCriteria?.hashCode() ?: 0)
        result = 31 * result + (evaluationInterval?.hashCode() ?: 0)
        result = 31 * result + (evaluationPeriods?.hashCode() ?: 0)
        result = 31 * result + (evaluationWindow?.hashCode() ?: 0)
        result = 31 * result + (extendedStatistic?.hashCode() ?: 0)
        result = 31 * result + (insufficientDataActions?.hashCode() ?: 0)
        result = 31 * result + (metricName?.hashCode() ?: 0)
        result = 31 * result + (metrics?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (okActions?.hashCode() ?: 0)
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + (statistic?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (threshold?.hashCode() ?: 0)
        result = 31 * result + (thresholdMetricId?.hashCode() ?: 0)
        result = 31 * result + (treatMissingData?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (warmUpConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The runtime class must match exactly before any field is compared. Null or any other
        // type returns false.
        if (other == null || this::class != other::class) return false

        other as PutMetricAlarmRequest

        // Fields are compared in declaration order and the method returns at the first mismatch,
        // so a difference in actionsEnabled ends the check before the lists are examined.
        if (actionsEnabled != other.actionsEnabled) return false
        if (alarmActions != other.alarmActions) return false
        if (alarmDescription != other.alarmDescription) return false
        if (alarmName != other.alarmName) return false
        if (comparisonOperator != other.comparisonOperator) return false
        if (datapointsToAlarm != other.datapointsToAlarm) return false
        if (dimensions != other.dimensions) return false
        if (evaluateLowSampleCountPercentile != other.evaluateLowSampleCountPercentile) return false
        if (evaluationCriteria != other.evaluationCriteria) return false
        if (evaluationInterval != other.evaluationInterval) return false
        if (evaluationPeriods != other.evaluationPeriods) return false
        if (evaluationWindow != other.evaluationWindow) return false
        if (extendedStatistic != other.extendedStatistic) return false
        if (insufficientDataActions != other.insufficientDataActions) return false
        if (metricName != other.metricName) return false
        if (metrics != other.metrics) return false
        if (namespace != other.namespace) return false
        if (okActions != other.okActions) return false
        if (period != other.period) return false
        if (statistic != other.statistic) return false
        if (tags != other.tags) return false
        if (threshold != other.threshold) return false
        if (thresholdMetricId != other.thresholdMetricId) return false
        if (treatMissingData != other.treatMissingData) return false
        if (unit != other.unit) return false
        if (warmUpConfiguration != other.warmUpConfiguration) return false

        return true
    }

    /**
     * copy { threshold = 90.0 } keeps the other twenty-five fields. The lists and nested objects
     * such as evaluationCriteria are carried over by reference.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutMetricAlarmRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var actionsEnabled: Boolean? = null
        public var alarmActions: List<String>? = null
        public var alarmDescription: String? = null
        public var alarmName: String? = null
        public var comparisonOperator: ComparisonOperator? = null
        public var datapointsToAlarm: Int? = null
        public var dimensions: List<Dimension>? = null
        public var evaluateLowSampleCountPercentile: String? = null
        public var evaluationCriteria: EvaluationCriteria? = null
        public var evaluationInterval: Int? = null
        public var evaluationPeriods: Int? = null
        public var evaluationWindow: EvaluationWindow? = null
        public var extendedStatistic: String? = null
        public var insufficientDataActions: List<String>? = null
        public var metricName: String? = null
        public var metrics: List<MetricDataQuery>? = null
        public var namespace: String? = null
        public var okActions: List<String>? = null
        public var period: Int? = null
        public var statistic: Statistic? = null
        public var tags: List<Tag>? = null
        public var threshold: Double? = null
        public var thresholdMetricId: String? = null
        public var treatMissingData: String? = null
        public var unit: StandardUnit? = null
        public var warmUpConfiguration: WarmUpConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutMetricAlarmRequest) : this() {
            // Plain reference assignments: the rebuilt request shares the dimensions, metrics,
            // action and tag lists with its source instead of holding separate copies.
            this.actionsEnabled = x.actionsEnabled
            this.alarmActions = x.alarmActions
            this.alarmDescription = x.alarmDescription
            this.alarmName = x.alarmName
            this.comparisonOperator = x.comparisonOperator
            this.datapointsToAlarm = x.datapointsToAlarm
            this.dimensions = x.dimensions
            this.evaluateLowSampleCountPercentile = x.evaluateLowSampleCountPercentile
            this.evaluationCriteria = x.evaluationCriteria
            this.evaluationInterval = x.evaluationInterval
            this.evaluationPeriods = x.evaluationPeriods
            this.evaluationWindow = x.evaluationWindow
            this.extendedStatistic = x.extendedStatistic
            this.insufficientDataActions = x.insufficientDataActions
            this.metricName = x.metricName
            this.metrics = x.metrics
            this.namespace = x.namespace
            this.okActions = x.okActions
            this.period = x.period
            this.statistic = x.statistic
            this.tags = x.tags
            this.threshold = x.threshold
            this.thresholdMetricId = x.thresholdMetricId
            this.treatMissingData = x.treatMissingData
            this.unit = x.unit
            this.warmUpConfiguration = x.warmUpConfiguration
        }

        @PublishedApi
        internal fun build(): PutMetricAlarmRequest = PutMetricAlarmRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
