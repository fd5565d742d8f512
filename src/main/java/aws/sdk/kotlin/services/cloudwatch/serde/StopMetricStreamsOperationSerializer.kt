/*
 * Builds the HTTP request for StopMetricStreams: a POST to a fixed operation path, with a CBOR
 * body produced by serializeStopMetricStreamsOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StopMetricStreamsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StopMetricStreamsOperationSerializer : HttpSerializer.NonStreaming<StopMetricStreamsRequest> {
    override fun serialize(context: ExecutionContext, input: StopMetricStreamsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is assigned in its encoded form, so it is sent as written.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/StopMetricStreams"
        builder.body = serializeStopMetricStreamsOperationBody(context, input)
        // setMissing only fills in Content-Type when the header is absent, so it does not
        // overwrite a value already present.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
