package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StopOTelEnrichmentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StopOTelEnrichmentOperationDeserializer : HttpDeserializer.NonStreaming<StopOTelEnrichmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopOTelEnrichmentResponse {
        // The error path always throws, so a response is built only for a success status.
        if (!call.response.status.isSuccess()) throwStopOTelEnrichmentError(context, call, payload)

        return StopOTelEnrichmentResponse.Builder().apply {
            // The payload is not read; only builder defaults and correctErrors shape the result.
            correctErrors()
        }.build()
    }
}
