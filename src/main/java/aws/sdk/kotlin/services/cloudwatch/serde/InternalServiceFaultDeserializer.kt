/*
 * Builds an InternalServiceFault from an error response, filling it from the CBOR payload through
 * deserializeInternalServiceFaultError when a payload is present.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.InternalServiceFault
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InternalServiceFaultDeserializer : HttpDeserializer.NonStreaming<InternalServiceFault> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServiceFault {
        val builder = InternalServiceFault.Builder()
        // With no payload the builder stays empty, but correctErrors and build still run, so an
        // exception object is returned.
        if (payload != null) {
            deserializeInternalServiceFaultError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
