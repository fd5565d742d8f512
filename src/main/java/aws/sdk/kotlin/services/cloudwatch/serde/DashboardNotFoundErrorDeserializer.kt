/*
 * Maps an HTTP error response to a DashboardNotFoundError. A non-null body goes to
 * deserializeDashboardNotFoundErrorError, then correctErrors and build are called on the builder
 * it filled.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DashboardNotFoundError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DashboardNotFoundErrorDeserializer : HttpDeserializer.NonStreaming<DashboardNotFoundError> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DashboardNotFoundError {
        val response = call.response
        val builder = DashboardNotFoundError.Builder()
        // A null body yields an error with no message decoded.
        if (payload != null) {
            deserializeDashboardNotFoundErrorError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
