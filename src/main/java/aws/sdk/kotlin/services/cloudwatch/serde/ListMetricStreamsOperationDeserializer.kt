package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListMetricStreamsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListMetricStreamsOperationDeserializer : HttpDeserializer.NonStreaming<ListMetricStreamsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListMetricStreamsResponse {
        val response = call.response
        // A non-success status never reaches body parsing, because the error path always throws.
        if (!response.status.isSuccess()) {
            throwListMetricStreamsError(context, call, payload)
        }

        val builder = ListMetricStreamsResponse.Builder()
        // A missing body leaves every field unset, but correctErrors and build still run.
        if (payload != null) {
            deserializeListMetricStreamsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
