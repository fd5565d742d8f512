/*
 * Handles StopOTelEnrichment responses. A success yields a response without reading the payload,
 * and a failure goes to throwStopOTelEnrichmentError. That function decodes the rpcv2Cbor error
 * body, parses the optional x-amzn-query-error header, builds an exception and attaches metadata
 * before throwing. No error code maps to a specific exception type.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.StopOTelEnrichmentResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StopOTelEnrichmentOperationDeserializer : HttpDeserializer.NonStreaming<StopOTelEnrichmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopOTelEnrichmentResponse {
        // throwStopOTelEnrichmentError returns Nothing, so the builder below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwStopOTelEnrichmentError(context, call, payload)

        return StopOTelEnrichmentResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal fun throwStopOTelEnrichmentError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // A single wrapped call is built here, and its response supplies the metadata on every throw
    // path.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails =
        try {
            RpcV2CborErrorDeserializer.deserialize(payload)
        } catch (ex: Exception) {
            // When decoding fails, null error details are passed to the metadata step, and the
            // original exception is kept as the cause.
            throw CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex).apply {
                setAseErrorMetadata(wrappedCall.response, null)
            }
        }

    // A malformed header aborts with an exception that still carries the decoded CBOR error
    // details.
    val queryErrorDetails: AwsQueryCompatibleErrorDetails? = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            throw CloudWatchException("Failed to parse awsQuery-compatible error", ex).apply {
                setAseErrorMetadata(wrappedCall.response, errorDetails)
            }
        }
    }

    // The when has only an else branch, so every code, such as InternalServiceFault, becomes a
    // plain CloudWatchException with the server's message.
    val ex = when (errorDetails.code) {
        else -> CloudWatchException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedCall.response, errorDetails)
    // Query-compatible metadata is added only when the header was present and parsed.
    queryErrorDetails?.also { ex.setAwsQueryCompatibleErrorMetadata(it) }
    throw ex
}
