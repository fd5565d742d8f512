/*
 * Produces an InvalidNextToken from an error response, with deserializeInvalidNextTokenError
 * filling the builder from the payload when one exists.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.InvalidNextToken
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidNextTokenDeserializer : HttpDeserializer.NonStreaming<InvalidNextToken> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidNextToken {
        val builder = InvalidNextToken.Builder()
        // A null payload skips parsing, so the message stays unset when correctErrors and build
        // run.
        if (payload != null) {
            deserializeInvalidNextTokenError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
