/*
 * Builds the HTTP request for the StopOTelEnrichment call. serialize sets POST, the fixed
 * operation path and a CBOR content type, then takes its body from the private helper. Because the
 * helper's descriptor declares no fields, that body is always an empty CBOR struct, whatever the
 * request holds.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StopOTelEnrichmentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer

class StopOTelEnrichmentOperationSerializer : HttpSerializer.NonStreaming<StopOTelEnrichmentRequest> {
    override fun serialize(context: ExecutionContext, input: StopOTelEnrichmentRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url.path.encoded = "/service/GraniteServiceVersion20100801/operation/StopOTelEnrichment"
            body = serializeStopOTelEnrichmentOperationBody(context, input)
            // setMissing writes Content-Type only when no value is present yet, so a header set
            // earlier on the builder is kept.
            headers.setMissing("Content-Type", "application/cbor")
        }
}

private fun serializeStopOTelEnrichmentOperationBody(context: ExecutionContext, input: StopOTelEnrichmentRequest): HttpBody {
    val serializer = CborSerializer()
    // The builder block is empty, so no fields are declared and none of the request's properties
    // are written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
    }.endStruct()
    // Encoding happens only after endStruct has closed the struct.
    return serializer.toHttpBody()
}
