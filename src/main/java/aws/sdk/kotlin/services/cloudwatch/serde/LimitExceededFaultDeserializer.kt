/*
 * Builds a LimitExceededFault from a response. Decoding runs only for a non-null payload, and
 * correctErrors follows before build.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.LimitExceededFault
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class LimitExceededFaultDeserializer : HttpDeserializer.NonStreaming<LimitExceededFault> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): LimitExceededFault {
        val response = call.response
        val builder = LimitExceededFault.Builder()
        // A null payload skips decoding, so the message stays unset.
        if (payload != null) {
            deserializeLimitExceededFaultError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
