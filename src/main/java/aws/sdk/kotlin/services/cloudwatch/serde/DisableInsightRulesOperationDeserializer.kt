package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DisableInsightRulesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DisableInsightRulesOperationDeserializer : HttpDeserializer.NonStreaming<DisableInsightRulesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisableInsightRulesResponse {
        val response = call.response
        when {
            !response.status.isSuccess() -> throwDisableInsightRulesError(context, call, payload)
        }
        val builder = DisableInsightRulesResponse.Builder()
        when {
            // With no payload the body is not read, so the fields are left unset.
            payload != null -> deserializeDisableInsightRulesOperationBody(builder, payload)
        }
        // Runs on both paths, so a response with no body still builds.
        builder.correctErrors()
        return builder.build()
    }
}
