/*
 * Writes one MetricStreamStatisticsMetric as a nested CBOR map with up to two string keys,
 * MetricName and Namespace. It serves as the per-element writer for the IncludeMetrics list, and
 * it leaves out null properties.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricStreamStatisticsMetric
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetricStreamStatisticsMetricDocument(serializer: Serializer, input: MetricStreamStatisticsMetric) {
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricStreamStatisticsMetric"))
        field(METRICNAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
    }
    // Keys are written in the order below. A metric with both values null still yields an empty
    // map rather than no map.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.metricName?.let { field(METRICNAME_DESCRIPTOR, it) }
        input.namespace?.let { field(NAMESPACE_DESCRIPTOR, it) }
    }
}
