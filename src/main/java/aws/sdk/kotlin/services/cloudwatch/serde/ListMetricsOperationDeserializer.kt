/*
 * Turns a ListMetrics HTTP response into a ListMetricsResponse. Error statuses go to
 * throwListMetricsError, and success bodies are parsed into a builder by
 * deserializeListMetricsOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListMetricsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListMetricsOperationDeserializer : HttpDeserializer.NonStreaming<ListMetricsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListMetricsResponse {
        // The status check comes first, so the error path receives the raw payload before any
        // success parsing happens.
        if (!call.response.status.isSuccess()) {
            throwListMetricsError(context, call, payload)
        }

        val builder = ListMetricsResponse.Builder()
        if (payload != null) {
            deserializeListMetricsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
