package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.EnableInsightRulesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class EnableInsightRulesOperationDeserializer : HttpDeserializer.NonStreaming<EnableInsightRulesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EnableInsightRulesResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwEnableInsightRulesError(context, call, payload)
        }

        val builder = EnableInsightRulesResponse.Builder()
        // A null payload skips body parsing, leaving every field at its builder default.
        payload
            ?.also { deserializeEnableInsightRulesOperationBody(builder, it) }

        // Runs even when the body was parsed, to fill required fields the service left out.
        builder.correctErrors()

        return builder.build()
    }
}
