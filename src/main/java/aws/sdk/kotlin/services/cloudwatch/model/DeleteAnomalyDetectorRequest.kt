/*
 * Carries the inputs for deleting an anomaly detector as an immutable object: an id, a
 * single-metric or metric-math detector description, and metricName, namespace, dimensions and
 * stat. Every field is nullable and nothing here checks which combination is set, so any mix,
 * including all null, builds. The companion invoke and copy both fill a Builder, apply the
 * caller's block and call build, which reads each Builder field into a val in the private
 * constructor.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteAnomalyDetectorRequest private constructor(builder: Builder) {
    public val anomalyDetectorId: String? = builder.anomalyDetectorId
    /**
     * Holds the same List reference the Builder had; the list is not copied here, so if a mutable
     * list is assigned and later changed, the change shows through this field.
     */
    public val dimensions: List<Dimension>? = builder.dimensions
    public val metricMathAnomalyDetector: MetricMathAnomalyDetector? = builder.metricMathAnomalyDetector
    public val metricName: String? = builder.metricName
    public val namespace: String? = builder.namespace
    public val singleMetricAnomalyDetector: SingleMetricAnomalyDetector? = builder.singleMetricAnomalyDetector
    public val stat: String? = builder.stat

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteAnomalyDetectorRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteAnomalyDetectorRequest(")
        append("anomalyDetectorId=$anomalyDetectorId,")
        append("dimensions=$dimensions,")
        append("metricMathAnomalyDetector=$metricMathAnomalyDetector,")
        append("metricName=$metricName,")
        append("namespace=$namespace,")
        append("singleMetricAnomalyDetector=$singleMetricAnomalyDetector,")
        append("stat=$stat")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = anomalyDetectorId?.hashCode() ?: 0
        // Folds the fields in declaration order as result = 31 * result + hash, counting null as
        // 0; reordering these lines changes the hash values but not their agreement with equals.
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (metricMathAnomalyDetector?.hashCode() ?: 0)
        result = 31 * result + (metricName?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (singleMetricAnomalyDetector?.hashCode() ?: 0)
        result = 31 * result + (stat?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteAnomalyDetectorRequest

        if (anomalyDetectorId != other.anomalyDetectorId) return false
        if (dimensions != other.dimensions) return false
        if (metricMathAnomalyDetector != other.metricMathAnomalyDetector) return false
        if (metricName != other.metricName) return false
        if (namespace != other.namespace) return false
        if (singleMetricAnomalyDetector != other.singleMetricAnomalyDetector) return false
        if (stat != other.stat) return false

        return true
    }

    /**
     * Defaults to an empty block, so copy() with no argument returns a new instance equal to this
     * one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteAnomalyDetectorRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var anomalyDetectorId: String? = null
        public var dimensions: List<Dimension>? = null
        public var metricMathAnomalyDetector: MetricMathAnomalyDetector? = null
        public var metricName: String? = null
        public var namespace: String? = null
        public var singleMetricAnomalyDetector: SingleMetricAnomalyDetector? = null
        public var stat: String? = null

        // The @PublishedApi internal constructors can be called from the public inline invoke and
        // copy, while code outside the module cannot construct a Builder directly.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteAnomalyDetectorRequest) : this() {
            this.anomalyDetectorId = x.anomalyDetectorId
            this.dimensions = x.dimensions
            this.metricMathAnomalyDetector = x.metricMathAnomalyDetector
            this.metricName = x.metricName
            this.namespace = x.namespace
            this.singleMetricAnomalyDetector = x.singleMetricAnomalyDetector
            this.stat = x.stat
        }

        @PublishedApi
        internal fun build(): DeleteAnomalyDetectorRequest = DeleteAnomalyDetectorRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
