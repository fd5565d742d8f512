/*
 * Writes a MetricStreamFilter as a CBOR map into the caller's Serializer, as a nested document
 * inside a larger body. Each property is written only when it is non-null, so a filter with both
 * properties null becomes an empty map.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricStreamFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetricStreamFilterDocument(serializer: Serializer, input: MetricStreamFilter) {
    val METRICNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("MetricNames"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricStreamFilter"))
        field(METRICNAMES_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // MetricNames is written as plain strings in list order. An empty list still emits the key
        // with a zero-length array, unlike a null list.
        input.metricNames?.let { listField(METRICNAMES_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.namespace?.let { field(NAMESPACE_DESCRIPTOR, it) }
    }
}
