/*
 * Turns a PutDashboard HTTP response into a PutDashboardResponse. Non-success statuses are handed
 * to throwPutDashboardError. Otherwise the builder is filled from the CBOR body through
 * deserializePutDashboardOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutDashboardOperationDeserializer : HttpDeserializer.NonStreaming<PutDashboardResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutDashboardResponse {
        if (!call.response.status.isSuccess()) {
            throwPutDashboardError(context, call, payload)
        }

        val builder = PutDashboardResponse.Builder()
        // A success response without a payload still yields a response object, with no body fields
        // set.
        if (payload != null) {
            deserializePutDashboardOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
