/*
 * Turns a TagResource HTTP response into a TagResourceResponse or a thrown exception. On success
 * the payload is ignored and an empty response is built. On failure, throwTagResourceError decodes
 * the rpcv2 CBOR error body and, if present, the x-amzn-query-error header. It then maps the error
 * code to a specific exception deserializer, attaches metadata and throws.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.TagResourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TagResourceOperationDeserializer : HttpDeserializer.NonStreaming<TagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagResourceResponse {
        // throwTagResourceError returns Nothing, so a failing status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) throwTagResourceError(context, call, payload)

        val builder = TagResourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwTagResourceError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload bytes are attached back onto the response, so every exception deserializer and
    // metadata setter reads the same body.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails =
        try {
            RpcV2CborErrorDeserializer.deserialize(payload)
        } catch (ex: Exception) {
            // When the error body cannot be decoded, no code is known. A generic exception is
            // thrown with null error details.
            throw CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex).apply {
                setAseErrorMetadata(wrappedCall.response, null)
            }
        }

    // If the header is absent, this is null and no query-compatible metadata is added later.
    val queryErrorDetails: AwsQueryCompatibleErrorDetails? = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            // A malformed header also ends in a generic exception, but this one keeps the already
            // decoded error details.
            throw CloudWatchException("Failed to parse awsQuery-compatible error", ex).apply {
                setAseErrorMetadata(wrappedCall.response, errorDetails)
            }
        }
    }

    // Any code not listed here falls through to a plain CloudWatchException carrying the server's
    // message.
    val ex = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceFault" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // Metadata is attached after the mapping, so every branch, including the generic one, gets it
    // before being thrown.
    ex.setAseErrorMetadata(wrappedCall.response, errorDetails)
    queryErrorDetails?.also { ex.setAwsQueryCompatibleErrorMetadata(it) }
    throw ex
}
