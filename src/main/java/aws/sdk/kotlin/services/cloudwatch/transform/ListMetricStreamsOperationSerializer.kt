/*
 * Builds the HTTP request for ListMetricStreams: a POST to the root path whose body is the
 * form-encoded bytes produced by serializeListMetricStreamsOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.ListMetricStreamsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListMetricStreamsOperationSerializer : HttpSerialize<ListMetricStreamsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListMetricStreamsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        body = ByteArrayContent(serializeListMetricStreamsOperationBody(context, input))
        if (body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that is already set and adds the form-urlencoded
            // type only when the header is absent.
            headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
    }
}
