/*
 * Builds the HTTP request for PutMetricData as a POST to a fixed operation path, with a body
 * produced by serializePutMetricDataOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutMetricDataRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutMetricDataOperationSerializer : HttpSerializer.NonStreaming<PutMetricDataRequest> {
    override fun serialize(context: ExecutionContext, input: PutMetricDataRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/PutMetricData"
        builder.body = serializePutMetricDataOperationBody(context, input)

        // Any Content-Type already present is kept; otherwise the body is declared as CBOR.
        builder.headers.setMissing("Content-Type", "application/cbor")

        return builder
    }
}
