/*
 * Turns a failed StopMetricStreams call into a thrown CloudWatchException. It decodes the payload
 * as an rpcv2Cbor error and parses an optional awsQuery-compatible header. The error code then
 * picks a specific exception deserializer, and metadata from both sources is attached before the
 * throw.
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

internal fun throwStopMetricStreamsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is wrapped together with the payload bytes, and the call is copied around it,
    // for the exception deserializers below.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the body cannot be decoded, a generic exception is thrown with null error details, and
    // the parse failure is kept as its cause.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val e = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // When the header is absent this is null, and the query-compatible metadata step is skipped.
    val awsQueryCompatibleErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val e = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
    // For example, code InvalidParameterValueException goes to its dedicated deserializer, while
    // an unlisted code such as Throttling becomes a plain CloudWatchException carrying the
    // server's message.
    val e: CloudWatchException = when (errorDetails.code) {
        "InternalServiceFault" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall, payload)
        "MissingRequiredParameterException" -> MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    awsQueryCompatibleErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(e, it) }
    throw e
}
