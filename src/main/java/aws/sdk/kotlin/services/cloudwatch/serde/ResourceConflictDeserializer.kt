/*
 * Turns the body of a ResourceConflict error response into the ResourceConflict model. The HTTP
 * deserializer entry point creates a builder and hands any payload to a private CBOR reader, which
 * fills that builder in place. It then finalizes the builder.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ResourceConflict
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

class ResourceConflictDeserializer : HttpDeserializer.NonStreaming<ResourceConflict> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceConflict {
        call.response
        val builder = ResourceConflict.Builder()
        // A null payload skips decoding entirely, so the result is built with message left unset.
        if (payload != null) {
            builder.deserializeResourceConflictError(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun ResourceConflict.Builder.deserializeResourceConflictError(payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ResourceConflict"))
        field(MESSAGE_DESCRIPTOR)
    }

    // Only the lowercase "message" key is kept. Any other key's value is skipped so the decoder
    // stays in position, and the loop exits when no fields remain.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
