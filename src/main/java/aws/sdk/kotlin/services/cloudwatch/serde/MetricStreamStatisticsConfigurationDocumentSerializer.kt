/*
 * Writes a MetricStreamStatisticsConfiguration as a CBOR map into a caller-supplied Serializer.
 * AdditionalStatistics is written as a string array. Each IncludeMetrics element goes through
 * serializeMetricStreamStatisticsMetricDocument, so every element becomes a nested map inside the
 * same output. Null properties are left out entirely.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricStreamStatisticsConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetricStreamStatisticsConfigurationDocument(serializer: Serializer, input: MetricStreamStatisticsConfiguration) {
    val ADDITIONALSTATISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AdditionalStatistics"))
    val INCLUDEMETRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("IncludeMetrics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricStreamStatisticsConfiguration"))
        field(ADDITIONALSTATISTICS_DESCRIPTOR)
        field(INCLUDEMETRICS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.additionalStatistics?.let { listField(ADDITIONALSTATISTICS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.includeMetrics?.let { listField(INCLUDEMETRICS_DESCRIPTOR) {
            for (el0 in it) {
                // asSdkSerializable pairs the element with its document writer so the list writer
                // can invoke it in place. Each element therefore becomes its own map holding
                // MetricName and Namespace.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeMetricStreamStatisticsMetricDocument))
            }
        } }
    }
}
