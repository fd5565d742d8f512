/*
 * Builds an InvalidParameterCombinationException from an error response by handing payload parsing
 * to deserializeInvalidParameterCombinationExceptionError and then building. The call's status and
 * headers are not read.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.InvalidParameterCombinationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidParameterCombinationExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidParameterCombinationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidParameterCombinationException {
        val builder = InvalidParameterCombinationException.Builder()
        // A null payload leaves the builder untouched, so nothing is taken from the response body.
        if (payload != null) {
            deserializeInvalidParameterCombinationExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
