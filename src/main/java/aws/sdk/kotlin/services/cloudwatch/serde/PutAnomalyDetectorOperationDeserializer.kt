/*
 * Turns the HTTP response of the PutAnomalyDetector call into a response object, or throws. On a
 * non-success status, throwPutAnomalyDetectorError reads the rpcv2 CBOR error code, picks a typed
 * exception for known codes and falls back to CloudWatchException for any other code. It then
 * attaches error metadata before throwing. On success the body is walked but every field is
 * skipped, because the response descriptor declares none.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.PutAnomalyDetectorResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

class PutAnomalyDetectorOperationDeserializer : HttpDeserializer.NonStreaming<PutAnomalyDetectorResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutAnomalyDetectorResponse {
        // throwPutAnomalyDetectorError returns Nothing, so the code after this line runs only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwPutAnomalyDetectorError(context, call, payload)

        val builder = PutAnomalyDetectorResponse.Builder()

        // A null payload leaves the builder untouched, and an empty response is built.
        payload?.let {
            deserializePutAnomalyDetectorOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutAnomalyDetectorError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body has already been read into payload, so the response is rewrapped with those bytes
    // for the per-error deserializers and the metadata.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, a generic CloudWatchException is thrown. It has response
    // metadata but no error details, since no code is known.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The query-compatible header is optional and is parsed only when present. A parse failure
    // still reports the CBOR error details already read.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // The code selects the exception type: for example, "LimitExceededException" goes to its own
    // deserializer. Any unlisted code yields a plain CloudWatchException carrying the parsed
    // message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceFault" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "MissingRequiredParameterException" -> MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterCombinationException" -> InvalidParameterCombinationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // The metadata is attached to whichever exception was chosen, and query-compatible details are
    // added only when the header was present and parsed.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}

internal fun deserializePutAnomalyDetectorOperationBody(builder: PutAnomalyDetectorResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    // No fields are declared, so the deserializer matches no member of the response map.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("PutAnomalyDetectorResponse"))
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop consumes every entry in the map by skipping its value, and it stops when
        // findNextFieldIndex returns null at the end of the map.
        loop@while (true) {
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
