/*
 * Turns an AssociateDatasetKmsKey HTTP result into an empty response or a thrown exception. On
 * success, deserialize reads nothing from the payload and builds a response with no fields set. On
 * any other status it calls throwAssociateDatasetKmsKeyError, which never returns. That function
 * decodes the rpcv2Cbor error body and parses the x-amzn-query-error header if there is one. It
 * then maps the error code to one of five modeled exceptions, attaches metadata and throws.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AssociateDatasetKmsKeyResponse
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

internal class AssociateDatasetKmsKeyOperationDeserializer : HttpDeserializer.NonStreaming<AssociateDatasetKmsKeyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AssociateDatasetKmsKeyResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwAssociateDatasetKmsKeyError(context, call, payload)
        val builder = AssociateDatasetKmsKeyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwAssociateDatasetKmsKeyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are put back onto the response and the call is copied. The error
    // deserializers and metadata setters then read those bytes as the response body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as an rpcv2Cbor error, a generic CloudWatchException that wraps
    // the cause is thrown with null error details.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // A missing header gives null here. A header that is present but cannot be parsed throws at
    // once, carrying the error details already decoded.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // Any code not listed, for example "ThrottlingException", falls to a plain CloudWatchException
    // that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "KmsKeyNotFoundException" -> KmsKeyNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsKeyDisabledException" -> KmsKeyDisabledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    // Query-compatible metadata is added only when the header was present and parsed without
    // error.
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}
