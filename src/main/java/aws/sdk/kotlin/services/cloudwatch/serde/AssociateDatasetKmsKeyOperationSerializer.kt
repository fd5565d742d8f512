/*
 * Turns an AssociateDatasetKmsKeyRequest into an HTTP request. The serializer class fixes the
 * method, path and content type, then delegates the body to
 * serializeAssociateDatasetKmsKeyOperationBody, which writes the request's two string fields into
 * a CBOR map.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AssociateDatasetKmsKeyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class AssociateDatasetKmsKeyOperationSerializer : HttpSerializer.NonStreaming<AssociateDatasetKmsKeyRequest> {
    override fun serialize(context: ExecutionContext, input: AssociateDatasetKmsKeyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/AssociateDatasetKmsKey"
        builder.body = serializeAssociateDatasetKmsKeyOperationBody(context, input)
        // setMissing only adds Content-Type when no value is already present, so a value set
        // earlier is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeAssociateDatasetKmsKeyOperationBody(context: ExecutionContext, input: AssociateDatasetKmsKeyRequest): HttpBody {
    val serializer = CborSerializer()
    val DATASETIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DatasetIdentifier"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("KmsKeyArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AssociateDatasetKmsKeyRequest"))
        field(DATASETIDENTIFIER_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the map entirely rather than written as null, so a request
        // with both fields null serializes as a map with no entries.
        input.datasetIdentifier?.let { field(DATASETIDENTIFIER_DESCRIPTOR, it) }
        input.kmsKeyArn?.let { field(KMSKEYARN_DESCRIPTOR, it) }
    }
    // toHttpBody wraps the bytes accumulated by this serializer as the request body.
    return serializer.toHttpBody()
}
