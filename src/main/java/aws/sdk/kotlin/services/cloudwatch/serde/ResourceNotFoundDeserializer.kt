/*
 * Decodes a ResourceNotFound error body from CBOR into its model. deserialize creates the builder
 * and passes a non-null payload to the private extension, which writes fields straight into that
 * builder. It calls correctErrors and then build once decoding is done or skipped.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ResourceNotFound
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

class ResourceNotFoundDeserializer : HttpDeserializer.NonStreaming<ResourceNotFound> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFound {
        call.response
        val builder = ResourceNotFound.Builder()
        // Without a payload no bytes are read, and the error carries no message.
        if (payload != null) {
            builder.deserializeResourceNotFoundError(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun ResourceNotFound.Builder.deserializeResourceNotFoundError(payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ResourceNotFound"))
        field(MESSAGE_DESCRIPTOR)
    }

    // The lowercase "message" key is the only one mapped. Unknown keys are skipped value by value,
    // and a null field index marks the end of the struct.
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
