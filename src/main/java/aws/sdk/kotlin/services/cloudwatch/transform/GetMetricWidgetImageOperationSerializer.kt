/*
 * Builds the HTTP request for GetMetricWidgetImage as a POST to path "/". Its body is the byte
 * array returned by serializeGetMetricWidgetImageOperationBody, wrapped as ByteArrayContent and
 * labelled as form-url-encoded.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.GetMetricWidgetImageRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetMetricWidgetImageOperationSerializer : HttpSerialize<GetMetricWidgetImageRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetMetricWidgetImageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeGetMetricWidgetImageOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing adds the form-url-encoded Content-Type only when no Content-Type header is
        // present yet, and only for a non-empty body type.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}
