package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListDashboardsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDashboardsOperationDeserializer : HttpDeserializer.NonStreaming<ListDashboardsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDashboardsResponse {
        // Any non-success status takes the error path.
        if (!call.response.status.isSuccess()) throwListDashboardsError(context, call, payload)

        val builder = ListDashboardsResponse.Builder()
        // With no body, every member stays unset.
        if (payload != null) {
            deserializeListDashboardsOperationBody(builder, payload)
        }
        // correctErrors runs even when there is no payload, before build.
        builder.correctErrors()
        return builder.build()
    }
}
