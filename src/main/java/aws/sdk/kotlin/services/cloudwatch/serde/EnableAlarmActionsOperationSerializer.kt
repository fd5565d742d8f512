/*
 * Builds the EnableAlarmActions HTTP request: a POST to a fixed operation path, with a CBOR body
 * from serializeEnableAlarmActionsOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.EnableAlarmActionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class EnableAlarmActionsOperationSerializer : HttpSerializer.NonStreaming<EnableAlarmActionsRequest> {
    override fun serialize(context: ExecutionContext, input: EnableAlarmActionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/EnableAlarmActions"

        builder.body = serializeEnableAlarmActionsOperationBody(context, input)
        // setMissing adds the CBOR content type only when no Content-Type header is present, so a
        // value set earlier is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")

        return builder
    }
}
