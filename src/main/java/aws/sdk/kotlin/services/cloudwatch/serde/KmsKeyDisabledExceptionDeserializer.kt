/*
 * Builds a KmsKeyDisabledException from an error response, letting
 * deserializeKmsKeyDisabledExceptionError fill the builder when the response carried a payload.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.KmsKeyDisabledException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class KmsKeyDisabledExceptionDeserializer : HttpDeserializer.NonStreaming<KmsKeyDisabledException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): KmsKeyDisabledException {
        val builder = KmsKeyDisabledException.Builder()
        // When payload is null nothing is parsed, and correctErrors and then build still produce
        // the exception.
        if (payload != null) {
            deserializeKmsKeyDisabledExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
