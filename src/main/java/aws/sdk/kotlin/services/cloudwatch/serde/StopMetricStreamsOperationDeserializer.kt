/*
 * Turns a StopMetricStreams HTTP result into a response. A failed status is handed to
 * throwStopMetricStreamsError, which never returns. A success yields a response built without
 * reading the payload.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StopMetricStreamsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StopMetricStreamsOperationDeserializer : HttpDeserializer.NonStreaming<StopMetricStreamsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopMetricStreamsResponse {
        if (!call.response.status.isSuccess()) throwStopMetricStreamsError(context, call, payload)

        return StopMetricStreamsResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
