/*
 * Writes a SingleMetricAnomalyDetector as one CBOR struct. Field descriptors are built on each
 * call and grouped into an object descriptor, then serializeStruct writes only the members that
 * are set. Each Dimension in the list is handed to serializeDimensionDocument.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.SingleMetricAnomalyDetector
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSingleMetricAnomalyDetectorDocument(serializer: Serializer, input: SingleMetricAnomalyDetector) {
    // Each descriptor pairs a serial kind with the CBOR key name that is written for that member.
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AccountId"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val STAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Stat"))
    // The trait names the struct, and the fields are registered in this order on the object
    // descriptor that serializeStruct is given.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("SingleMetricAnomalyDetector"))
        field(ACCOUNTID_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(STAT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out entirely rather than written as null, so an unset accountId
        // produces no AccountId key at all.
        input.accountId?.let { field(ACCOUNTID_DESCRIPTOR, it) }
        // An empty dimensions list still writes an empty Dimensions list, while a null one writes
        // no key.
        input.dimensions?.let { listField(DIMENSIONS_DESCRIPTOR) {
            for (el0 in it) {
                // Each element is written as a nested struct by serializeDimensionDocument, in
                // list order.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeDimensionDocument))
            }
        } }
        input.metricName?.let { field(METRICNAME_DESCRIPTOR, it) }
        input.namespace?.let { field(NAMESPACE_DESCRIPTOR, it) }
        input.stat?.let { field(STAT_DESCRIPTOR, it) }
    }
}
