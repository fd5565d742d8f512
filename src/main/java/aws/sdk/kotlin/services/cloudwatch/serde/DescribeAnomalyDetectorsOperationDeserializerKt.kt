/*
 * Decodes the CBOR responses of the DescribeAnomalyDetectors operation. The error function parses
 * the rpcv2Cbor error payload and an optional awsQuery-compatible header. It then picks a modeled
 * exception by error code, attaches metadata, and always throws. The body function reads the
 * struct's fields in any order into the response builder and skips keys it does not know.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AnomalyDetector
import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAnomalyDetectorsResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Returns Nothing, so every path ends in a throw, including failures to parse the error itself.
 */
internal fun throwDescribeAnomalyDetectorsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to the response and the call is copied around it, so the per-code
    // deserializers below can read the body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        // This failure is raised before errorDetails exists, so the exception gets only response
        // metadata with null details.
        throw CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex).also { it.setAseErrorMetadata(wrappedCall.response,  null) }
    }

    var awsQueryCompatible: AwsQueryCompatibleErrorDetails? = null
    // The header is optional: when it is absent awsQueryCompatible stays null, and when it is
    // present but unparsable the function throws instead.
    call.response.headers["x-amzn-query-error"]?.let {
        awsQueryCompatible = try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            throw CloudWatchException("Failed to parse awsQuery-compatible error", ex).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        }
    }

    // Matching is on the exact code string. Any unlisted code becomes a plain CloudWatchException
    // that carries the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidParameterCombinationException" -> InvalidParameterCombinationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InternalServiceFault" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall, payload)
            "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall, payload)
            "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }

    // Metadata is set after the when, so modeled and generic exceptions alike get the response and
    // error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    awsQueryCompatible?.let { ex.setAwsQueryCompatibleErrorMetadata(it) }
    throw ex
}

internal fun deserializeDescribeAnomalyDetectorsOperationBody(builder: DescribeAnomalyDetectorsResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val ANOMALYDETECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AnomalyDetectors"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DescribeAnomalyDetectorsResponse"))
        field(ANOMALYDETECTORS_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the struct.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ANOMALYDETECTORS_DESCRIPTOR.index -> builder.anomalyDetectors =
                deserializer.deserializeList(ANOMALYDETECTORS_DESCRIPTOR) {
                    val col0 = mutableListOf<AnomalyDetector>()
                    while(hasNextElement()) {
                        // A null element inside AnomalyDetectors fails the whole decode instead of
                        // being dropped.
                        val el0 = if (nextHasValue()) {
                            deserializeAnomalyDetectorDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'AnomalyDetectors'.")
                        col0.add(el0)
                    }
                    // The collected list is what deserializeList returns, and it is assigned to
                    // builder.anomalyDetectors.
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
