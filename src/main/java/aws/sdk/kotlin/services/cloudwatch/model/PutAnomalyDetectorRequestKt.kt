/*
 * Exposes each nested model type's companion object under an internal top-level name. The
 * Builder's DSL functions call these values with a block, which goes through that companion's
 * invoke operator to produce the nested value.
 */
package aws.sdk.kotlin.services.cloudwatch.model

// Companion references used by the builder's nested DSL functions.
internal val awsSdkKotlinServicesCloudwatchModelAnomalyDetectorConfigurationDslBuilderRef: AnomalyDetectorConfiguration.Companion = AnomalyDetectorConfiguration.Companion

internal val awsSdkKotlinServicesCloudwatchModelMetricCharacteristicsDslBuilderRef: MetricCharacteristics.Companion = MetricCharacteristics.Companion

internal val awsSdkKotlinServicesCloudwatchModelMetricMathAnomalyDetectorDslBuilderRef: MetricMathAnomalyDetector.Companion = MetricMathAnomalyDetector.Companion

internal val awsSdkKotlinServicesCloudwatchModelSingleMetricAnomalyDetectorDslBuilderRef: SingleMetricAnomalyDetector.Companion = SingleMetricAnomalyDetector.Companion
