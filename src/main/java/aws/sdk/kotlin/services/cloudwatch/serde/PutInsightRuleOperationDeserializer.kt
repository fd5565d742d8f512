package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutInsightRuleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * A successful response carries no members, so the body is never read on success.
 */
internal class PutInsightRuleOperationDeserializer : HttpDeserializer.NonStreaming<PutInsightRuleResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutInsightRuleResponse {
        if (!call.response.status.isSuccess()) throwPutInsightRuleError(context, call, payload)
        val builder = PutInsightRuleResponse.Builder()
        // correctErrors fills in any required members that are still unset, so build() does not
        // fail on the empty response.
        builder.correctErrors()
        return builder.build()
    }
}
