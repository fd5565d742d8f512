/*
 * Reads one CBOR-encoded Tag struct into a Tag model. Descriptors for Key and Value give each
 * known field an index. The loop then matches each incoming field against those indexes and copies
 * matching strings into a builder, which is built once the struct ends.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.Tag
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeTagDocument(deserializer: CborDeserializer): Tag {
    val builder = Tag.Builder()
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Key"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Tag"))
        field(KEY_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns the index of the next known field. For unknown fields,
            // skipValue consumes their values so the loop can move on.
            when (findNextFieldIndex()) {
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                // If a field appears twice, the later assignment wins: Key "a" then Key "b" leaves
                // key as "b".
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                // Null marks the end of the struct. Without this break, the while(true) loop would
                // never exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs on the builder after all fields have been read and before build.
    builder.correctErrors()
    return builder.build()
}
