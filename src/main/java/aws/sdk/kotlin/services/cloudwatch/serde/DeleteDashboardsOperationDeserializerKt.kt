/*
 * Converts a failed DeleteDashboards HTTP call into a thrown exception. The CBOR error body is
 * decoded first to get an error code and message. The code then selects a modeled exception
 * deserializer or falls back to a generic CloudWatchException. Every path attaches error metadata
 * before throwing, and an optional awsQuery-compatible header adds a second layer of metadata.
 */
@file:JvmName("DeleteDashboardsOperationDeserializerKt")

package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwDeleteDashboardsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are reattached to a copied response, so the per-error deserializers below
    // receive them together with the call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        // A body that cannot be decoded as rpcv2 CBOR error data ends here with no error details.
        // The attached metadata then holds only what the raw response provides.
        val exception = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // awsQuery-compatible error details, sent in a response header when present
    val queryErrorDetails = when (val queryError = call.response.headers["x-amzn-query-error"]) {
        null -> null
        else -> try {
            AwsQueryCompatibleErrorDetails.parse(queryError)
        } catch (ex: Exception) {
            val exception = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
    }

    // For example, a code of DashboardNotFoundError is parsed by
    // DashboardNotFoundErrorDeserializer. An unlisted code becomes a plain CloudWatchException
    // carrying the decoded message.
    val exception = when (errorDetails.code) {
        "InternalServiceFault" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "DashboardNotFoundError" -> DashboardNotFoundErrorDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }.apply {
        setAseErrorMetadata(this, wrappedResponse, errorDetails)
        queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(this, it) }
    }

    throw exception
}
