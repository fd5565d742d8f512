/*
 * Turns a ListAlarmMuteRules HTTP response into a ListAlarmMuteRulesResponse. A non-success status
 * is handed to throwListAlarmMuteRulesError before any body decoding. A successful body is decoded
 * by deserializeListAlarmMuteRulesOperationBody into a builder, which is then finished with
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListAlarmMuteRulesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAlarmMuteRulesOperationDeserializer : HttpDeserializer.NonStreaming<ListAlarmMuteRulesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAlarmMuteRulesResponse {
        val response = call.response
        // The status check runs before decoding, so an error body goes to the error handler
        // instead of the response parser.
        if (!response.status.isSuccess()) throwListAlarmMuteRulesError(context, call, payload)

        val builder = ListAlarmMuteRulesResponse.Builder()
        if (payload != null) {
            deserializeListAlarmMuteRulesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
