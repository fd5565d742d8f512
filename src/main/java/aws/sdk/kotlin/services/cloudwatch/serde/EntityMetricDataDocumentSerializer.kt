/*
 * Writes an EntityMetricData value as a CBOR struct into a Serializer the caller supplies. The
 * entity goes to serializeEntityDocument, and each element of metricData goes to
 * serializeMetricDatumDocument.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.EntityMetricData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEntityMetricDataDocument(serializer: Serializer, input: EntityMetricData) {
    val ENTITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("Entity"))
    val METRICDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("MetricData"))
    // The wire keys come from each descriptor's CborSerialName, and the struct itself is named
    // EntityMetricData.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EntityMetricData"))
        field(ENTITY_DESCRIPTOR)
        field(METRICDATA_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null entity or metricData is left out entirely. An empty but non-null list is still
        // written as an empty MetricData list.
        input.entity?.let { field(ENTITY_DESCRIPTOR, it, ::serializeEntityDocument) }
        input.metricData?.let { listField(METRICDATA_DESCRIPTOR) {
            for (el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeMetricDatumDocument))
            }
        } }
    }
}
