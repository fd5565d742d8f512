/*
 * Turns a PutMetricAlarm response into an empty PutMetricAlarmResponse on success. Any non-success
 * status is handed to throwPutMetricAlarmError, which never returns.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutMetricAlarmResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutMetricAlarmOperationDeserializer : HttpDeserializer.NonStreaming<PutMetricAlarmResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutMetricAlarmResponse {
        if (!call.response.status.isSuccess()) {
            throwPutMetricAlarmError(context, call, payload)
        }

        // No body fields are read on success. The response comes straight from an empty builder
        // after correctErrors.
        val builder = PutMetricAlarmResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
