/*
 * Builds the HTTP request for StartMetricStreams: a POST to a fixed encoded path, with a CBOR body
 * from serializeStartMetricStreamsOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StartMetricStreamsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer for the StartMetricStreams operation.
 */
class StartMetricStreamsOperationSerializer : HttpSerializer.NonStreaming<StartMetricStreamsRequest> {
    override fun serialize(context: ExecutionContext, input: StartMetricStreamsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is a fixed literal and takes nothing from the input.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/StartMetricStreams"
        builder.body = serializeStartMetricStreamsOperationBody(context, input)
        // setMissing leaves any Content-Type that is already present untouched and adds
        // application/cbor only when none is set.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
