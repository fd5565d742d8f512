/*
 * Builds the HTTP request for the TagResource call. serialize sets POST, the operation path and a
 * CBOR content type. The helper writes a struct with the ResourceARN string and a Tags array,
 * handing each tag to serializeTagDocument.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.TagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url.path.encoded = "/service/GraniteServiceVersion20100801/operation/TagResource"
            body = serializeTagResourceOperationBody(context, input)
            // A Content-Type already on the builder is left unchanged.
            headers.setMissing("Content-Type", "application/cbor")
        }
}

internal fun serializeTagResourceOperationBody(context: ExecutionContext, input: TagResourceRequest): HttpBody {
    val serializer = CborSerializer()
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceARN"))
    // List kind makes listField below emit a CBOR array for this field.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("TagResourceRequest"))
        field(RESOURCEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ARN is left out of the struct.
        input.resourceArn?.let { field(RESOURCEARN_DESCRIPTOR, it) }
        // A null tags list leaves out the Tags field entirely. An empty list still writes the
        // field, with zero elements, because the loop simply runs no times.
        input.tags?.let { listField(TAGS_DESCRIPTOR) {
            for (el0 in it) {
                // asSdkSerializable pairs each tag with serializeTagDocument, so every element
                // becomes a Tag struct. Elements keep the list's order.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
            }
        } }
    }
    // The struct is already closed by serializeStruct, so the encoded bytes hold the complete map.
    return serializer.toHttpBody()
}
