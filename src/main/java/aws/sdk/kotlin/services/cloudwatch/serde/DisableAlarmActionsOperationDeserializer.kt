/*
 * Turns the HTTP response of DisableAlarmActions into either a response object or a thrown
 * CloudWatchException. A non-success status goes to throwDisableAlarmActionsError, which decodes
 * the rpcv2Cbor error body, parses the x-amzn-query-error header when it is present, and attaches
 * both as metadata before throwing. A success status ignores the body and builds a response with
 * no fields read.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.DisableAlarmActionsResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DisableAlarmActionsOperationDeserializer : HttpDeserializer.NonStreaming<DisableAlarmActionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisableAlarmActionsResponse {
        val response = call.response
        when {
            // throwDisableAlarmActionsError returns Nothing, so a failed status never reaches the
            // builder below.
            !response.status.isSuccess() -> throwDisableAlarmActionsError(context, call, payload)
        }
        val builder = DisableAlarmActionsResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwDisableAlarmActionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be decoded, the thrown exception carries the response
    // metadata but no error details, because none were decoded.
    val details = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Populated only when the service reports an awsQuery-compatible error code
    var queryErrorDetails: AwsQueryCompatibleErrorDetails? = null
    call.response.headers["x-amzn-query-error"]?.let {
        queryErrorDetails = try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            throw CloudWatchException("Failed to parse awsQuery-compatible error", ex).also {
                setAseErrorMetadata(it, wrappedResponse, details)
            }
        }
    }

    // No error code has its own branch here, so every code becomes a plain CloudWatchException
    // that carries the decoded message.
    val ex = when (details.code) {
        else -> CloudWatchException(details.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, details)
    // Query-compatible metadata is added only when the header was present and parsed, and it is
    // added after the general error metadata.
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }
    throw ex
}
