package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AssociateDatasetKmsKeyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AssociateDatasetKmsKeyOperationDeserializer : HttpDeserializer.NonStreaming<AssociateDatasetKmsKeyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AssociateDatasetKmsKeyResponse {
        val response = call.response
        // Error statuses take the error path first; a success response is never built from them.
        if (!response.status.isSuccess()) throwAssociateDatasetKmsKeyError(context, call, payload)
        // No payload or header fields are read; success yields an empty response.
        val builder = AssociateDatasetKmsKeyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
