/*
 * Holds the inputs of a put-anomaly-detector call as an immutable value that can only be created
 * through the nested mutable Builder. The companion's invoke creates an empty Builder, runs the
 * caller's block on it and calls build, which passes the Builder to the private constructor so
 * each property reads its value from it once. copy follows the same path, starting from a Builder
 * seeded with this instance's values. toString, hashCode and equals all walk the same eight
 * properties in the same order, so requests with equal fields compare and hash alike.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The constructor is private, and the only call to it shown is Builder.build, so any change to the
 * set of properties must be mirrored in Builder.
 */
public class PutAnomalyDetectorRequest private constructor(builder: Builder) {
    public val configuration: AnomalyDetectorConfiguration? = builder.configuration

    /**
     * The deprecated properties are still copied, printed, hashed and compared like the others;
     * the annotation only raises warnings where they are used.
     */
    @Deprecated(message = "Use SingleMetricAnomalyDetector.")
    public val dimensions: List<Dimension>? = builder.dimensions

    public val metricCharacteristics: MetricCharacteristics? = builder.metricCharacteristics

    public val metricMathAnomalyDetector: MetricMathAnomalyDetector? = builder.metricMathAnomalyDetector

    @Deprecated(message = "Use SingleMetricAnomalyDetector.")
    public val metricName: String? = builder.metricName

    @Deprecated(message = "Use SingleMetricAnomalyDetector.")
    public val namespace: String? = builder.namespace

    public val singleMetricAnomalyDetector: SingleMetricAnomalyDetector? = builder.singleMetricAnomalyDetector

    @Deprecated(message = "Use SingleMetricAnomalyDetector.")
    public val stat: String? = builder.stat

    public companion object {
        /**
         * Enables the PutAnomalyDetectorRequest { ... } call syntax. Fields read the Builder when
         * build runs, so later changes to that Builder do not reach the built request.
         */
        public operator fun invoke(block: Builder.() -> Unit): PutAnomalyDetectorRequest = Builder().apply(block).build()
    }

    /**
     * Null fields print as "null", so a request with nothing set renders as
     * PutAnomalyDetectorRequest(configuration=null,...,stat=null).
     */
    override fun toString(): String = buildString {
        append("PutAnomalyDetectorRequest(")
        append("configuration=$configuration,")
        append("dimensions=$dimensions,")
        append("metricCharacteristics=$metricCharacteristics,")
        append("metricMathAnomalyDetector=$metricMathAnomalyDetector,")
        append("metricName=$metricName,")
        append("namespace=$namespace,")
        append("singleMetricAnomalyDetector=$singleMetricAnomalyDetector,")
        append("stat=$stat")
        append(")")
    }

    /**
     * Folds each field into the running result with a multiplier of 31, and a null field adds 0.
     * With all fields null the result stays 0.
     */
    override fun hashCode(): Int {
        var result = configuration?.hashCode() ?: 0
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (metricCharacteristics?.hashCode() ?: 0)
        result = 31 * result + (metricMathAnomalyDetector?.hashCode() ?: 0)
        result = 31 * result + (metricName?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (singleMetricAnomalyDetector?.hashCode() ?: 0)
        result = 31 * result + (stat?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also returns false for a null argument, because other?.javaClass is then null and never
        // equals this class.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail because the class check above has already passed.
        other as PutAnomalyDetectorRequest

        if (configuration != other.configuration) return false
        // List equality compares elements in order, so two distinct lists holding equal dimensions
        // count as equal.
        if (dimensions != other.dimensions) return false
        if (metricCharacteristics != other.metricCharacteristics) return false
        if (metricMathAnomalyDetector != other.metricMathAnomalyDetector) return false
        if (metricName != other.metricName) return false
        if (namespace != other.namespace) return false
        if (singleMetricAnomalyDetector != other.singleMetricAnomalyDetector) return false
        if (stat != other.stat) return false

        return true
    }

    /**
     * Builder(this) starts from the current values, and the block changes only what it sets. The
     * default empty block yields a separate instance that is equal to this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): PutAnomalyDetectorRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var configuration: AnomalyDetectorConfiguration? = null

        @Deprecated(message = "Use SingleMetricAnomalyDetector.")
        public var dimensions: List<Dimension>? = null

        public var metricCharacteristics: MetricCharacteristics? = null

        public var metricMathAnomalyDetector: MetricMathAnomalyDetector? = null

        @Deprecated(message = "Use SingleMetricAnomalyDetector.")
        public var metricName: String? = null

        @Deprecated(message = "Use SingleMetricAnomalyDetector.")
        public var namespace: String? = null

        public var singleMetricAnomalyDetector: SingleMetricAnomalyDetector? = null

        @Deprecated(message = "Use SingleMetricAnomalyDetector.")
        public var stat: String? = null

        // @PublishedApi lets the public inline copy and invoke reach these internal members from
        // callers' inlined code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutAnomalyDetectorRequest) : this() {
            this.configuration = x.configuration
            this.dimensions = x.dimensions
            this.metricCharacteristics = x.metricCharacteristics
            this.metricMathAnomalyDetector = x.metricMathAnomalyDetector
            this.metricName = x.metricName
            this.namespace = x.namespace
            this.singleMetricAnomalyDetector = x.singleMetricAnomalyDetector
            this.stat = x.stat
        }

        @PublishedApi
        internal fun build(): PutAnomalyDetectorRequest = PutAnomalyDetectorRequest(this)

        // Returns the builder unchanged, with no field adjusted or validated.
        internal fun correctErrors(): Builder {
            return this
        }

        // Calls the companion's invoke operator with the block and replaces any configuration set
        // earlier. The three functions below work the same way for their own fields.
        public fun configuration(block: AnomalyDetectorConfiguration.Builder.() -> Unit) {
            this.configuration = awsSdkKotlinServicesCloudwatchModelAnomalyDetectorConfigurationDslBuilderRef(block)
        }

        public fun metricCharacteristics(block: MetricCharacteristics.Builder.() -> Unit) {
            this.metricCharacteristics = awsSdkKotlinServicesCloudwatchModelMetricCharacteristicsDslBuilderRef(block)
        }

        public fun metricMathAnomalyDetector(block: MetricMathAnomalyDetector.Builder.() -> Unit) {
            this.metricMathAnomalyDetector = awsSdkKotlinServicesCloudwatchModelMetricMathAnomalyDetectorDslBuilderRef(block)
        }

        public fun singleMetricAnomalyDetector(block: SingleMetricAnomalyDetector.Builder.() -> Unit) {
            this.singleMetricAnomalyDetector = awsSdkKotlinServicesCloudwatchModelSingleMetricAnomalyDetectorDslBuilderRef(block)
        }
    }
}
