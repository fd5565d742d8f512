/*
 * Turns the HTTP response of DisableInsightRules into either a response object or a thrown
 * exception. A successful response with a body is decoded by
 * deserializeDisableInsightRulesOperationBody, which fills the builder's failures from the
 * Failures field. A failed response goes to throwDisableInsightRulesError, which decodes the
 * rpcv2Cbor error and maps two codes to their own exception deserializers. It then attaches
 * protocol metadata, plus awsQuery-compatible metadata when present, before throwing.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.DisableInsightRulesResponse
import aws.sdk.kotlin.services.cloudwatch.model.PartialFailure
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

public class DisableInsightRulesOperationDeserializer : HttpDeserializer.NonStreaming<DisableInsightRulesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisableInsightRulesResponse {
        val response = call.response
        when {
            !response.status.isSuccess() -> throwDisableInsightRulesError(context, call, payload)
        }
        val builder = DisableInsightRulesResponse.Builder()
        when {
            // On success, a null payload leaves failures unset instead of raising an error.
            payload != null -> deserializeDisableInsightRulesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDisableInsightRulesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // When the body is not a readable rpcv2Cbor error, the thrown exception carries response
    // metadata but no error details, because none were decoded.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Stays null when the x-amzn-query-error header is absent. A header that is present but cannot
    // be parsed aborts with an exception that already includes the decoded body details.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // The codes InvalidParameterValueException and MissingRequiredParameterException are read
    // again from the same wrapped call and payload by their own deserializers. Any other code
    // falls back to a generic CloudWatchException with the decoded message.
    val ex = when (errorDetails.code) {
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "MissingRequiredParameterException" -> MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, so specific and generic errors carry
    // the same response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}

internal fun deserializeDisableInsightRulesOperationBody(builder: DisableInsightRulesResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    // The descriptors are built on each call, and findNextFieldIndex reports fields by the index
    // each descriptor holds within OBJ_DESCRIPTOR.
    val FAILURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Failures"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DisableInsightRulesResponse"))
        field(FAILURES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the structure has no more fields. Unknown field indexes are
            // skipped, so extra fields do not stop decoding.
            when (findNextFieldIndex()) {
                FAILURES_DESCRIPTOR.index -> builder.failures = deserializer.deserializeList(FAILURES_DESCRIPTOR) {
                    val col0 = mutableListOf<PartialFailure>()
                    while (hasNextElement()) {
                        // A null element inside Failures is rejected, so the list never holds
                        // nulls. Each present element is decoded in order by
                        // deserializePartialFailureDocument.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Failures'.")
                        val el0 = deserializePartialFailureDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
