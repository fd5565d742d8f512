/*
 * Builds the HTTP request for GetOTelEnrichment: a POST to a fixed operation path whose body is a
 * CBOR struct with no fields, since no field of the request is written.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetOTelEnrichmentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class GetOTelEnrichmentOperationSerializer : HttpSerializer.NonStreaming<GetOTelEnrichmentRequest> {
    override fun serialize(context: ExecutionContext, input: GetOTelEnrichmentRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        this.method = HttpMethod.POST
        url.path.encoded = "/service/GraniteServiceVersion20100801/operation/GetOTelEnrichment"
        body = serializeGetOTelEnrichmentOperationBody(context, input)
        // setMissing keeps any Content-Type already set on the builder and adds application/cbor
        // only when none is present.
        headers.setMissing("Content-Type", "application/cbor")
    }
}

internal fun serializeGetOTelEnrichmentOperationBody(context: ExecutionContext, input: GetOTelEnrichmentRequest): HttpBody {
    val serializer = CborSerializer()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }

    // The struct block is empty, so the body encodes an empty struct whatever the input holds.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
    }

    return serializer.toHttpBody()
}
