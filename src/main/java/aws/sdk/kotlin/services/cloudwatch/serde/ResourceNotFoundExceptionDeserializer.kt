/*
 * Decodes a ResourceNotFoundException error body from CBOR into its model, using the same builder
 * flow as the other error deserializers here. deserialize creates the builder, passes a non-null
 * payload to a private extension that sets fields in place, and then finalizes the builder. This
 * one maps three string fields instead of one.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        call.response
        val builder = ResourceNotFoundException.Builder()
        // A null payload leaves message, resourceId and resourceType all unset.
        if (payload != null) {
            builder.deserializeResourceNotFoundExceptionError(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun ResourceNotFoundException.Builder.deserializeResourceNotFoundExceptionError(payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    // Key names here are capitalized, unlike the lowercase "message" read by the ResourceConflict
    // and ResourceNotFound deserializers.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Message"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ResourceNotFoundException"))
        field(MESSAGE_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // Each recognized key overwrites its builder property, so a repeated key keeps its
            // last value. Unrecognized keys are skipped, and a null index ends the loop.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> resourceId = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> resourceType = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
