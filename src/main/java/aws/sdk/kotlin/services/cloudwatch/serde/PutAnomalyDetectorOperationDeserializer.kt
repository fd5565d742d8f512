package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutAnomalyDetectorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutAnomalyDetectorOperationDeserializer : HttpDeserializer.NonStreaming<PutAnomalyDetectorResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutAnomalyDetectorResponse {
        // Error statuses go to throwPutAnomalyDetectorError before any body is read as a response.
        if (!call.response.status.isSuccess()) throwPutAnomalyDetectorError(context, call, payload)

        val builder = PutAnomalyDetectorResponse.Builder()

        // With no payload, the response is built from an empty builder.
        payload?.let {
            deserializePutAnomalyDetectorOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
