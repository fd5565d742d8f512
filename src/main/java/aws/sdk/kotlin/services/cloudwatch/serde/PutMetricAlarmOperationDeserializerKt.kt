/*
 * Turns a failed PutMetricAlarm HTTP response into a thrown exception, so the function never
 * returns. It decodes the CBOR error body to get a code and message. An optional
 * x-amzn-query-error header adds awsQuery-compatible metadata. The code picks the exception type,
 * and both sets of metadata are attached before the throw.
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

internal fun throwPutMetricAlarmError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Nested deserializers get a call whose response body is the payload bytes that were already
    // read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val e = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // The header is optional, and without it no query metadata is attached. A malformed header
    // aborts with its own exception, which still carries the CBOR error details.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val e = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    }

    // Only LimitExceededFault maps to a typed exception; any other code, including an unknown one,
    // becomes a generic CloudWatchException with the server's message.
    val ex = when (errorDetails.code) { 
        "LimitExceededFault" -> LimitExceededFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    queryErrorDetails?.let { ex.setAwsQueryCompatibleErrorMetadata(it) } 
    throw ex 
}
