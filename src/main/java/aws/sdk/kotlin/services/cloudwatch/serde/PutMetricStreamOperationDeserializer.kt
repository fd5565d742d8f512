/*
 * Turns a PutMetricStream HTTP response into a PutMetricStreamResponse. Error statuses go to
 * throwPutMetricStreamError, and otherwise any CBOR body fills a builder that is then built.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutMetricStreamResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutMetricStreamOperationDeserializer : HttpDeserializer.NonStreaming<PutMetricStreamResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutMetricStreamResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwPutMetricStreamError(context, call, payload)
        }

        val builder = PutMetricStreamResponse.Builder()
        // A null payload is not an error here, and the response is built with no fields read from
        // a body.
        if (payload != null) {
            deserializePutMetricStreamOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
