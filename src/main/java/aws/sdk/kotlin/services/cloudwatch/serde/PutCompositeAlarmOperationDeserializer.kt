package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutCompositeAlarmResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutCompositeAlarmOperationDeserializer : HttpDeserializer.NonStreaming<PutCompositeAlarmResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutCompositeAlarmResponse {
        val response = call.response
        // A non-success status never returns normally; the error path is taken before any response
        // is built.
        if (!response.status.isSuccess()) throwPutCompositeAlarmError(context, call, payload)

        // This response has no members to read, so only the builder defaults are applied and the
        // payload is ignored.
        return PutCompositeAlarmResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
