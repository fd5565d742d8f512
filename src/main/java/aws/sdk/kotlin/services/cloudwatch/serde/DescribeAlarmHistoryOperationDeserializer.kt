/*
 * Turns a DescribeAlarmHistory HTTP response into a response object. A non-success status goes to
 * throwDescribeAlarmHistoryError, which never returns, and a successful one is decoded from the
 * CBOR payload into a builder.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmHistoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeAlarmHistoryOperationDeserializer : HttpDeserializer.NonStreaming<DescribeAlarmHistoryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeAlarmHistoryResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDescribeAlarmHistoryError(context, call, payload)
        val builder = DescribeAlarmHistoryResponse.Builder()
        // A null payload skips body decoding, so the builder reaches correctErrors and build()
        // with no decoded fields.
        if (payload != null) deserializeDescribeAlarmHistoryOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
