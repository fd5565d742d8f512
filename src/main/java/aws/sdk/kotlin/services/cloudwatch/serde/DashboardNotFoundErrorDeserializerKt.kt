/*
 * Sets a DashboardNotFoundError builder's message from a CBOR payload, using a fresh reader and
 * descriptors on each call. Finishing the builder is left to DashboardNotFoundErrorDeserializer.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DashboardNotFoundError
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeDashboardNotFoundErrorError(builder: DashboardNotFoundError.Builder, payload: ByteArray): Unit  {
    val deserializer = CborDeserializer(payload)
    // This error's key is the lowercase "message", whereas the ConflictException and
    // ConcurrentModificationException decoders look up "Message".
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DashboardNotFoundError"))
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // The loop ends only when no field remains, and keys other than "message" are
                // skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
