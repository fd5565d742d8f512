/*
 * Builds and throws the exception for a failed StartMetricStreams call. It parses the CBOR payload
 * for an error code and message, and also parses an optional x-amzn-query-error header. The code
 * selects one of three modeled exception deserializers, or else a generic CloudWatchException.
 * Both sets of details are then attached as metadata before the exception is thrown.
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

internal fun throwStartMetricStreamsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The wrapped call, built from withPayload(payload), is the call the per-code deserializers
    // receive.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (e: Exception) {
        val parseException = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", cause = e)
        parseException.setAseErrorMetadata(wrappedCall.response, errorDetails = null)
        throw parseException
    }

    val awsQueryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (e: Exception) {
            val parseException = CloudWatchException("Failed to parse awsQuery-compatible error", cause = e)
            // The CBOR details did parse at this point, so they still go on the exception.
            parseException.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw parseException
        }
    }

    // match `code` from CBOR payload first
    val exception = when(errorDetails.code) {
        "InternalServiceFault" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall, payload)
        "MissingRequiredParameterException" -> MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }

    // Keep this step before the header metadata so that the header values win.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    // overwrite error metadata from `x-amzn-query-error` header
    awsQueryErrorDetails?.let(exception::setAwsQueryCompatibleErrorMetadata)

    throw exception
}
