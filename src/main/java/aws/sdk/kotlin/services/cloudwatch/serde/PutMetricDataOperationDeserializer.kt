/*
 * Builds the PutMetricData result. A non-success status goes to throwPutMetricDataError, which
 * always throws, so only successful responses reach the builder.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutMetricDataResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutMetricDataOperationDeserializer : HttpDeserializer.NonStreaming<PutMetricDataResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutMetricDataResponse {
        if (!call.response.status.isSuccess()) { throwPutMetricDataError(context, call, payload) }

        // The success body is never read; the response holds only what correctErrors sets.
        val builder = PutMetricDataResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
