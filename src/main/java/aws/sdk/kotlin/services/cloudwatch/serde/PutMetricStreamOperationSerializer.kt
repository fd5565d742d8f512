package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutMetricStreamRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutMetricStreamOperationSerializer : HttpSerializer.NonStreaming<PutMetricStreamRequest> {
    override fun serialize(context: ExecutionContext, input: PutMetricStreamRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        // The operation is named in the path itself, not by a header or body field.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/PutMetricStream"
        builder.body = serializePutMetricStreamOperationBody(context, input)

        // setMissing keeps any Content-Type already present and only adds CBOR when none is set.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
