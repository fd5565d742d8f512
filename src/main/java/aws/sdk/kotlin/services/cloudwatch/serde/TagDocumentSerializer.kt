/*
 * Writes a Tag as a CBOR struct into a serializer the caller supplies. The TagResource body uses
 * this function to write each element of its Tags list.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.Tag
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeTagDocument(serializer: Serializer, input: Tag) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Key"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Tag"))
        field(KEY_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null key or value is left out of the struct rather than written as null. A Tag with
        // both null produces an empty struct.
        input.key?.let { field(KEY_DESCRIPTOR, it) }
        input.value?.let { field(VALUE_DESCRIPTOR, it) }
    }
}
