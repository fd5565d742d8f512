/*
 * Tells a single-metric detector from a metric-math one by wire string, with SdkUnknown carrying
 * any other string so that fromValue never throws. Known members print their Kotlin name:
 * MetricMath.toString() is "MetricMath" but its value is "METRIC_MATH", and only the value
 * round-trips through fromValue.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class AnomalyDetectorType {
    public abstract val value: kotlin.String

    public object SingleMetric : AnomalyDetectorType() {
        override val value: kotlin.String = "SINGLE_METRIC"
        override fun toString(): kotlin.String = "SingleMetric"
    }

    public object MetricMath : AnomalyDetectorType() {
        override val value: kotlin.String = "METRIC_MATH"
        override fun toString(): kotlin.String = "MetricMath"
    }

    public data class SdkUnknown(override val value: kotlin.String) : AnomalyDetectorType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): AnomalyDetectorType = when (value) {
            "SINGLE_METRIC" -> SingleMetric
            "METRIC_MATH" -> MetricMath
            else -> SdkUnknown(value)
        }
    }
}
