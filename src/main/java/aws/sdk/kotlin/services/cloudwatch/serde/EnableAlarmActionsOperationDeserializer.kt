/*
 * Turns an EnableAlarmActions HTTP reply into a response object. A non-success status goes to
 * throwEnableAlarmActionsError, which always throws. On success the payload is ignored and an
 * empty response is built.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.EnableAlarmActionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class EnableAlarmActionsOperationDeserializer : HttpDeserializer.NonStreaming<EnableAlarmActionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EnableAlarmActionsResponse {
        val response = call.response

        // The error function returns Nothing, so a failed call never reaches the builder.
        if (!response.status.isSuccess()) {
            throwEnableAlarmActionsError(context, call, payload)
        }

        val builder = EnableAlarmActionsResponse.Builder()

        builder.correctErrors()

        return builder.build()
    }
}
