/*
 * Turns a failed EnableAlarmActions reply into a thrown CloudWatchException. It decodes the rpcv2
 * CBOR error body to get a code and message, then parses the optional awsQuery-compatible header,
 * and attaches both to the exception before throwing. Any parse failure is thrown instead as a
 * CloudWatchException that wraps the cause.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwEnableAlarmActionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The raw bytes are attached to a copy of the response so that the error metadata set below
    // can read them.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (e: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", e)
        // No error details are decoded yet, so null is passed.
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // extract awsQueryCompatible errors if present
    val queryCompatibleError: AwsQueryCompatibleErrorDetails? = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (e: Exception) {
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", e)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }
    // Every code maps to a generic CloudWatchException that carries the server's message.
    val ex: CloudWatchException = when (errorDetails.code) {
        else -> CloudWatchException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    queryCompatibleError?.let { err -> setAwsQueryCompatibleErrorMetadata(ex, err) }
    throw ex
}
