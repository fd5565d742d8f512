/*
 * Builds a KmsKeyNotFoundException from a response payload. The builder is filled by the CBOR
 * decoder only when there is a payload, and then correctErrors and build run in that order.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.KmsKeyNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class KmsKeyNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<KmsKeyNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): KmsKeyNotFoundException {
        val response = call.response
        val builder = KmsKeyNotFoundException.Builder()
        // A null payload skips decoding, which leaves the builder's message unset before build.
        if (payload != null) {
            deserializeKmsKeyNotFoundExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
