/*
 * Builds and throws the exception for a failed StartOTelEnrichment call. It parses the rpcv2Cbor
 * error payload and any x-amzn-query-error header. No error code is mapped to a modeled exception,
 * so every parsed error becomes a CloudWatchException that carries the payload message and both
 * sets of metadata.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwStartOTelEnrichmentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A payload that fails to parse ends here with null error details, before the header is looked
    // at.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (e: Exception) {
        val parseException = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", cause = e)
        parseException.setAseErrorMetadata(wrappedCall.response, errorDetails = null)
        throw parseException
    }

    // A header that is present but malformed also throws, and the exception carries the CBOR
    // details that already parsed.
    val awsQueryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (e: Exception) {
            val parseException = CloudWatchException("Failed to parse awsQuery-compatible error", cause = e)
            parseException.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw parseException
        }
    }

    // match `code` from CBOR payload first
    val exception = when(errorDetails.code) {
        else -> CloudWatchException(errorDetails.message)
    }

    // Keep this step before the header metadata below.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    // overwrite error metadata from `x-amzn-query-error` header
    awsQueryErrorDetails?.let(exception::setAwsQueryCompatibleErrorMetadata)

    throw exception
}
