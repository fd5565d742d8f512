/*
 * Turns a PutLogAlarm HTTP response into a PutLogAlarmResponse or throws an exception. On a
 * success status no body is read and the response comes from an empty builder. On any other
 * status, throwPutLogAlarmError parses the rpcv2Cbor error body and the optional
 * x-amzn-query-error header. It then chooses the exception type from the error code, attaches
 * metadata and throws.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.PutLogAlarmResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutLogAlarmOperationDeserializer : HttpDeserializer.NonStreaming<PutLogAlarmResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutLogAlarmResponse {
        // Because the error helper returns Nothing, building the response below happens only for
        // success statuses.
        if (!call.response.status.isSuccess()) {
            throwPutLogAlarmError(context, call, payload)
        }

        val builder = PutLogAlarmResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutLogAlarmError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes have already been consumed, so they are reattached to a copied response
    // and call for use by the error deserializer and the metadata setters.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The header may be missing, in which case no query-compatible details exist. A header that is
    // present but malformed is reported as a CloudWatchException carrying the already decoded
    // details.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // LimitExceededFault is the only code with its own exception type. Every other code, including
    // an unrecognized one, falls back to CloudWatchException with the server's message.
    val ex = when (errorDetails.code) {
        "LimitExceededFault" -> LimitExceededFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    // The query-compatible metadata is added only when the header was parsed, after the standard
    // metadata has been set.
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}
