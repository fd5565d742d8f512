/*
 * Builds the HTTP request for the DisableInsightRules call. The request is a POST to the root
 * path, and its body is the form-encoded byte array returned by
 * serializeDisableInsightRulesOperationBody. A form-urlencoded Content-Type header is added only
 * when the request has no such header yet.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.DisableInsightRulesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DisableInsightRulesOperationSerializer : HttpSerialize<DisableInsightRulesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DisableInsightRulesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        // The whole body is serialized into memory before it is wrapped, so the request content
        // has a known size and can be read again.
        builder.body = ByteArrayContent(serializeDisableInsightRulesOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already on the builder untouched, so this
            // default never overwrites an earlier choice.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
