/*
 * Builds the ListMetrics HTTP request as a POST to a fixed, already-encoded operation path, with a
 * CBOR body produced by serializeListMetricsOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListMetricsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListMetricsOperationSerializer : HttpSerializer.NonStreaming<ListMetricsRequest> {
    override fun serialize(context: ExecutionContext, input: ListMetricsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.setEncoded("/service/GraniteServiceVersion20100801/operation/ListMetrics")
        }

        body = serializeListMetricsOperationBody(context, input)
        // setMissing keeps any Content-Type already on the builder and adds application/cbor only
        // when none is set.
        headers.setMissing("Content-Type", "application/cbor")
    }
}
