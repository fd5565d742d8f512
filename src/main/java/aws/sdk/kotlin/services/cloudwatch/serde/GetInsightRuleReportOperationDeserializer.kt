/*
 * Turns a finished GetInsightRuleReport HTTP call into a response object. A non-success status
 * goes to throwGetInsightRuleReportError, which always throws, so only successful calls reach the
 * builder.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetInsightRuleReportResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetInsightRuleReportOperationDeserializer : HttpDeserializer.NonStreaming<GetInsightRuleReportResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetInsightRuleReportResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetInsightRuleReportError(context, call, payload)

        val builder = GetInsightRuleReportResponse.Builder()
        // With a null payload every field stays unset; correctErrors still runs on the builder
        // before build either way.
        if (payload != null) deserializeGetInsightRuleReportOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
