/*
 * Builds the HTTP request for StartOTelEnrichment: a POST to a fixed encoded path, with a CBOR
 * body from serializeStartOTelEnrichmentOperationBody and a Content-Type of application/cbor
 * unless one is already set.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StartOTelEnrichmentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer for the StartOTelEnrichment operation.
 */
class StartOTelEnrichmentOperationSerializer : HttpSerializer.NonStreaming<StartOTelEnrichmentRequest> {
    override fun serialize(context: ExecutionContext, input: StartOTelEnrichmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is a fixed literal that nothing in the input changes, so every call targets the
        // same operation path.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/StartOTelEnrichment"
        builder.body = serializeStartOTelEnrichmentOperationBody(context, input)
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
