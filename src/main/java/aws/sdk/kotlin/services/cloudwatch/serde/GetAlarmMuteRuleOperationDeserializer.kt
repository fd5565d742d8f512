package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetAlarmMuteRuleOperationDeserializer : HttpDeserializer.NonStreaming<GetAlarmMuteRuleResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetAlarmMuteRuleResponse {
        val response = call.response
        // Non-success statuses go to the error path before any attempt to read the body.
        if (!response.status.isSuccess()) {
            throwGetAlarmMuteRuleError(context, call, payload)
        }

        val builder = GetAlarmMuteRuleResponse.Builder()
        // A null payload still yields a response, built only from defaults.
        if (payload != null) {
            deserializeGetAlarmMuteRuleOperationBody(builder, payload)
        }
        // correctErrors() runs whether or not a body was read.
        return builder.apply { correctErrors() }.build()
    }
}
