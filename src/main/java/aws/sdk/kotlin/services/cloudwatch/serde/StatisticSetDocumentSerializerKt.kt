/*
 * Writes a StatisticSet into a serializer the caller supplies, as a struct of four optional double
 * fields. The field descriptors are built again on each call and registered in the object
 * descriptor. Then each value that is not null is written under its CBOR name.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StatisticSet
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeStatisticSetDocument(
    serializer: Serializer,
    input: StatisticSet
) {
    val MAXIMUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Maximum"))

    val MINIMUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Minimum"))

    val SAMPLECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("SampleCount"))

    val SUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Sum"))

    // Every field written below must be registered here; the trait names the struct StatisticSet.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("StatisticSet"))
        field(MAXIMUM_DESCRIPTOR)
        field(MINIMUM_DESCRIPTOR)
        field(SAMPLECOUNT_DESCRIPTOR)
        field(SUM_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written in a different order than they are registered. A null value is
        // skipped rather than written as null, so a set whose values are all null gives an empty
        // struct.
        input.sampleCount?.let { field(SAMPLECOUNT_DESCRIPTOR, it) }
        input.sum?.let { field(SUM_DESCRIPTOR, it) }
        input.minimum?.let { field(MINIMUM_DESCRIPTOR, it) }
        input.maximum?.let { field(MAXIMUM_DESCRIPTOR, it) }
    }
}
