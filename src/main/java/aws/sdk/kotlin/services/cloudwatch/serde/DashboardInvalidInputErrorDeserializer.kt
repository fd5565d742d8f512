/*
 * Produces a DashboardInvalidInputError from an HTTP error response. A non-null body is decoded
 * with deserializeDashboardInvalidInputErrorError, then correctErrors and build run on the same
 * builder.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DashboardInvalidInputError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DashboardInvalidInputErrorDeserializer : HttpDeserializer.NonStreaming<DashboardInvalidInputError> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DashboardInvalidInputError {
        val response = call.response
        val builder = DashboardInvalidInputError.Builder()
        // Without a body, neither the message nor the validation messages are set before
        // correctErrors.
        if (payload != null) {
            deserializeDashboardInvalidInputErrorError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
