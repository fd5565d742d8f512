/*
 * Writes a DimensionFilter as a CBOR structure named DimensionFilter with optional string fields
 * Name and Value. The descriptors are built fresh on each call, and serializeStruct then fills
 * them in.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DimensionFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeDimensionFilterDocument(serializer: Serializer, input: DimensionFilter) {
    val `$serdeNameDescriptor`: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("Name"))
    val `$serdeValueDescriptor`: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("Value"))
    val `$serdeDescriptor`: SdkObjectDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("DimensionFilter"))
        field(`$serdeNameDescriptor`)
        field(`$serdeValueDescriptor`)
    }
    serializer.serializeStruct(`$serdeDescriptor`) {
        // Null properties are left out instead of being written as null. For example, name
        // "InstanceId" with value null gives a structure that holds only Name.
        input.`name`?.let { field(`$serdeNameDescriptor`, it) }
        input.`value`?.let { field(`$serdeValueDescriptor`, it) }
    }
}
