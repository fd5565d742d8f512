/*
 * Builds the DeleteDashboards result from an HTTP call. Non-success statuses go to
 * throwDeleteDashboardsError, which never returns. A success produces an empty response without
 * reading the payload.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DeleteDashboardsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteDashboardsOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDashboardsResponse> {
    @Suppress("NAME_SHADOWING")
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDashboardsResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwDeleteDashboardsError(context, call, payload)
        }

        val builder = DeleteDashboardsResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
