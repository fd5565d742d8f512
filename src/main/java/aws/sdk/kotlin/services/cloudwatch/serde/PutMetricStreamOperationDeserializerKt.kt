/*
 * Handles both outcomes of a PutMetricStream response for the rpcv2 CBOR protocol.
 * throwPutMetricStreamError reads the error envelope and maps its code to a modelled exception or
 * a generic CloudWatchException, then attaches service and query-compatible metadata and throws.
 * deserializePutMetricStreamOperationBody reads a success body into a response builder.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricStreamResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * The return type is Nothing because every path ends in a throw, so callers never continue past
 * this call.
 */
internal fun throwPutMetricStreamError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the payload cannot be parsed as an rpcv2 CBOR error, the thrown exception wraps the parse
    // failure and carries response metadata with no error details.
    val responseDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val exception = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        exception.setAseErrorMetadata(wrappedCall.response, null)
        throw exception
    }
    // The awsQuery-compatible header is optional. When it is absent no query metadata is added,
    // and when it is present but cannot be parsed a CloudWatchException is thrown instead.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let { header ->
        try {
            AwsQueryCompatibleErrorDetails.parse(header)
        } catch (ex: Exception) {
            val exception = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            exception.setAseErrorMetadata(wrappedResponse, responseDetails)
            throw exception
        }
    }
    // Five error codes map to their modelled exceptions, each built from the wrapped call. Any
    // other code becomes a plain CloudWatchException carrying the server's message.
    val ex = when (responseDetails.code) {
        "ConcurrentModificationException" -> {
            ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        "InvalidParameterCombinationException" -> {
            InvalidParameterCombinationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        "InternalServiceFault" -> {
            InternalServiceFaultDeserializer().deserialize(context, wrappedCall, payload)
        }
        "MissingRequiredParameterException" -> {
            MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        "InvalidParameterValueException" -> {
            InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }
        else -> {
            CloudWatchException(responseDetails.message)
        }
    }

    // Metadata is attached after the exception is chosen, so modelled and generic errors carry the
    // same response details.
    ex.setAseErrorMetadata(wrappedResponse, responseDetails)
    queryErrorDetails?.let { ex.setAwsQueryCompatibleErrorMetadata(it) }
    throw ex
}

internal fun deserializePutMetricStreamOperationBody(builder: PutMetricStreamResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val ARN_DESC = SdkFieldDescriptor(SerialKind.String, CborSerialName("Arn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("PutMetricStreamResponse"))
        field(ARN_DESC)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read until findNextFieldIndex returns null at the end of the map. Keys other
        // than Arn are skipped, so an unexpected member does not fail the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESC.index -> builder.arn = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
