/*
 * Decodes EnableInsightRules replies. On success, the CBOR body, if there is one, is read into a
 * response builder whose only field is a list of PartialFailure entries. On a non-success status,
 * throwEnableInsightRulesError decodes the rpcv2 CBOR error code. It maps three codes to their own
 * exception deserializers and every other code to a generic CloudWatchException. It then attaches
 * error metadata and any awsQuery-compatible details before throwing.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.EnableInsightRulesResponse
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

internal class EnableInsightRulesOperationDeserializer : HttpDeserializer.NonStreaming<EnableInsightRulesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EnableInsightRulesResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwEnableInsightRulesError(context, call, payload)
        }

        val builder = EnableInsightRulesResponse.Builder()
        // A null payload leaves failures unset instead of failing, and correctErrors then runs on
        // the untouched builder.
        payload
            ?.also { deserializeEnableInsightRulesOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwEnableInsightRulesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that cannot be decoded throws a generic exception that wraps the parse failure and
    // carries no error details.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // When the header is absent, no query-compatible metadata is added. If the header fails to
    // parse, decoding stops, but the exception thrown still carries the CBOR details decoded
    // above.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // The dedicated deserializers get the wrapped call, which holds the reattached payload. For
    // example, the code "LimitExceededException" yields LimitExceededExceptionDeserializer's
    // result, while an unknown code falls back to the server's message.
    val ex = when (errorDetails.code) {
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "MissingRequiredParameterException" -> MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // The metadata is applied to whichever exception was chosen.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}

internal fun deserializeEnableInsightRulesOperationBody(builder: EnableInsightRulesResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val FAILURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Failures"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EnableInsightRulesResponse"))
        field(FAILURES_DESCRIPTOR)
    }
    // Fields are matched by descriptor index until findNextFieldIndex returns null. Unknown fields
    // are skipped rather than rejected.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FAILURES_DESCRIPTOR.index -> builder.failures = deserializer.deserializeList(FAILURES_DESCRIPTOR) {
                    val col0 = mutableListOf<PartialFailure>()
                    // A null element inside Failures is rejected, so the list never holds nulls.
                    while (hasNextElement()) {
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
