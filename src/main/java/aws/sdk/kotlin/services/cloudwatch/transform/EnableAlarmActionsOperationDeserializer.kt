/*
 * Turns the HTTP response of EnableAlarmActions into a response object. Any status that is not a
 * success goes to throwEnableAlarmActionsError. A successful response produces an empty built
 * object, and the response body is never read.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.EnableAlarmActionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class EnableAlarmActionsOperationDeserializer : HttpDeserialize<EnableAlarmActionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): EnableAlarmActionsResponse {

        // throwEnableAlarmActionsError returns Nothing, so the builder below only runs for a
        // successful status.
        if (!call.response.status.isSuccess()) { throwEnableAlarmActionsError(context, call) }

        return EnableAlarmActionsResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
