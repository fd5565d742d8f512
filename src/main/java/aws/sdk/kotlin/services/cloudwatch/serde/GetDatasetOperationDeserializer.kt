/*
 * Turns a GetDataset HTTP response into a GetDatasetResponse. A non-success status goes to
 * throwGetDatasetError; otherwise the body, if any, is decoded into a builder that is corrected
 * and built.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetDatasetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetDatasetOperationDeserializer : HttpDeserializer.NonStreaming<GetDatasetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDatasetResponse {
        val response = call.response
        // throwGetDatasetError never returns, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) {
            throwGetDatasetError(context, call, payload)
        }

        val builder = GetDatasetResponse.Builder()
        // With a null payload, arn, datasetId and kmsKeyArn stay unset.
        if (payload != null) {
            deserializeGetDatasetOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
