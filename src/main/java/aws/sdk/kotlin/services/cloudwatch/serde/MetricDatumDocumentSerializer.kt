/*
 * Writes a MetricDatum as a CBOR struct inside a Serializer the caller supplies, emitting each
 * non-null property under its wire key. Scalars are written directly, and Counts and Values are
 * written as lists of doubles. Each Dimensions element goes through serializeDimensionDocument,
 * and StatisticValues goes through serializeStatisticSetDocument.
 * serializeEntityMetricDataDocument uses this as the writer for each MetricData entry.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricDatum
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun serializeMetricDatumDocument(serializer: Serializer, input: MetricDatum) {
    val COUNTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Counts"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val STATISTICVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("StatisticValues"))
    val STORAGERESOLUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("StorageResolution"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("Timestamp"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Unit"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Value"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Values"))
    // The descriptors and OBJ_DESCRIPTOR are local to this function, so they are rebuilt on every
    // call.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricDatum"))
        field(COUNTS_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(STATISTICVALUES_DESCRIPTOR)
        field(STORAGERESOLUTION_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Here it is the non-null list, so an empty counts list still produces an empty Counts
        // entry, while a null one writes nothing.
        input.counts?.let { listField(COUNTS_DESCRIPTOR) {
            for (el0 in it) {
                serializeDouble(el0)
            }
        } }
        input.dimensions?.let { listField(DIMENSIONS_DESCRIPTOR) {
            for (el0 in it) {
                // Each dimension is wrapped with asSdkSerializable so that the nested writer runs
                // on this same serializer, inside the list.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeDimensionDocument))
            }
        } }
        input.metricName?.let { field(METRICNAME_DESCRIPTOR, it) }
        input.statisticValues?.let { field(STATISTICVALUES_DESCRIPTOR, it, ::serializeStatisticSetDocument) }
        input.storageResolution?.let { field(STORAGERESOLUTION_DESCRIPTOR, it) }
        // Timestamp is written in epoch seconds. For example, an instant one minute after the Unix
        // epoch is sent as 60.
        input.timestamp?.let { field(TIMESTAMP_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        // The enum is sent as its value string rather than its Kotlin name.
        input.unit?.let { field(UNIT_DESCRIPTOR, it.value) }
        input.value?.let { field(VALUE_DESCRIPTOR, it) }
        input.values?.let { listField(VALUES_DESCRIPTOR) {
            for (el0 in it) {
                serializeDouble(el0)
            }
        } }
    }
}
