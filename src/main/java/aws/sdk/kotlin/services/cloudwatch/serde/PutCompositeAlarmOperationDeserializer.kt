/*
 * Turns a PutCompositeAlarm HTTP call into either a response or a thrown exception. On a success
 * status there are no members to read, so an empty response is built. Any other status passes
 * control to the error function. That function parses the rpcv2Cbor error body, optionally parses
 * an awsQuery-compatible error header, picks an exception by error code, attaches metadata and
 * throws.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutCompositeAlarmResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload

internal class PutCompositeAlarmOperationDeserializer : HttpDeserializer.NonStreaming<PutCompositeAlarmResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutCompositeAlarmResponse {
        val response = call.response
        // The error function returns Nothing, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) throwPutCompositeAlarmError(context, call, payload)

        return PutCompositeAlarmResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal fun throwPutCompositeAlarmError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rewrapped with the already-read payload bytes, and the call is copied with
    // it, so the modeled error deserializer receives a response that carries those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a CBOR error, a generic CloudWatchException that wraps the
    // parse failure is thrown, with metadata taken from the response alone and null details.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The header is optional; when it is absent, queryErrorDetails stays null and no
    // query-compatible metadata is attached later.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // Only "LimitExceededFault" maps to a modeled exception; any other code, including an unknown
    // one, becomes a generic CloudWatchException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceededFault" -> LimitExceededFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}
