/*
 * Builds the HTTP request for ListAlarmMuteRules as a POST to a fixed operation path, with a CBOR
 * body produced by serializeListAlarmMuteRulesOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListAlarmMuteRulesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAlarmMuteRulesOperationSerializer : HttpSerializer.NonStreaming<ListAlarmMuteRulesRequest> {
    override fun serialize(context: ExecutionContext, input: ListAlarmMuteRulesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/ListAlarmMuteRules"
        builder.body = serializeListAlarmMuteRulesOperationBody(context, input)
        // setMissing only fills Content-Type when nothing earlier set it, so a value already on
        // the builder wins.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
