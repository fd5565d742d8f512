/*
 * Turns the HTTP result of StartOTelEnrichment into a StartOTelEnrichmentResponse. Any non-success
 * status goes to throwStartOTelEnrichmentError, which always throws. On success the payload is not
 * read, and an empty builder is corrected and built.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StartOTelEnrichmentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for the StartOTelEnrichment operation.
 */
class StartOTelEnrichmentOperationDeserializer : HttpDeserializer.NonStreaming<StartOTelEnrichmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartOTelEnrichmentResponse {
        val response = call.response

        // The error function returns Nothing, so control never comes back here after a failed
        // status.
        if (!response.status.isSuccess()) {
            throwStartOTelEnrichmentError(context, call, payload)
        }

        val builder = StartOTelEnrichmentResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}
