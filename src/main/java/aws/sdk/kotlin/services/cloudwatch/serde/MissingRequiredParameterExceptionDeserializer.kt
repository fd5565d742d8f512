/*
 * Builds a MissingRequiredParameterException from an error response by filling the builder from
 * the CBOR payload through deserializeMissingRequiredParameterExceptionError.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MissingRequiredParameterException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class MissingRequiredParameterExceptionDeserializer : HttpDeserializer.NonStreaming<MissingRequiredParameterException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): MissingRequiredParameterException {
        val builder = MissingRequiredParameterException.Builder()
        // When there is no payload, the exception is still built, but without any body fields set.
        if (payload != null) {
            deserializeMissingRequiredParameterExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
