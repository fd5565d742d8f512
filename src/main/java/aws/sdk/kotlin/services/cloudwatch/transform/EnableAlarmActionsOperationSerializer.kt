/*
 * Builds the HTTP request for EnableAlarmActions. The request is a POST to the root path, and its
 * body is the byte array from serializeEnableAlarmActionsOperationBody. A form-urlencoded
 * Content-Type is set only when the builder has none yet.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.EnableAlarmActionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class EnableAlarmActionsOperationSerializer : HttpSerialize<EnableAlarmActionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: EnableAlarmActionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        // The body is serialized in full before the request is returned, so any serialization
        // failure is thrown here rather than while the request is being sent.
        builder.body = ByteArrayContent(serializeEnableAlarmActionsOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps an existing Content-Type, so this default cannot replace a header
            // set earlier.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
