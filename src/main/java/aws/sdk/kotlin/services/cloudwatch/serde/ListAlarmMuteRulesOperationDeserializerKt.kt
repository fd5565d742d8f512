/*
 * Turns a failed ListAlarmMuteRules call into a thrown exception, and reads a successful CBOR
 * response body into the response builder. The error path decodes the rpcv2Cbor error body first.
 * It then reads an optional awsQuery-compatible header, picks an exception by error code, and
 * stamps both sets of metadata on it before throwing. The body path walks the top-level CBOR map
 * field by field, building the summary list and the pagination token and skipping keys it does not
 * know.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AlarmMuteRuleSummary
import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.ListAlarmMuteRulesResponse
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

internal fun throwListAlarmMuteRulesError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The response is rebuilt around the already-read payload so that the per-code deserializers
    // below, which take wrappedCall, work from the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        // When the body cannot be decoded there is no code or message, so metadata is attached
        // with null details and the parse failure is kept as the cause.
        val e = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // The header is optional; without it awsQueryCompatibleDetails stays null and the extra
    // metadata step at the end is skipped.
    val awsQueryCompatibleDetails = if (call.response.headers.contains("x-amzn-query-error")) {
        try {
            AwsQueryCompatibleErrorDetails.parse(call.response.headers["x-amzn-query-error"]!!)
        } catch (ex: Exception) {
            val e = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            // Unlike the first catch, the decoded rpcv2Cbor details already exist here and are
            // still attached to the error.
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    } else {
        null
    }

    // For example, a code of InvalidNextToken yields the modeled exception built by
    // InvalidNextTokenDeserializer from the payload, while any unlisted code falls back to a plain
    // CloudWatchException carrying the server's message.
    val ex = when (errorDetails.code) {
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    if (awsQueryCompatibleDetails != null) {
        ex.setAwsQueryCompatibleErrorMetadata(awsQueryCompatibleDetails)
    }
    throw ex
}

internal fun deserializeListAlarmMuteRulesOperationBody(builder: ListAlarmMuteRulesResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val ALARMMUTERULESUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmMuteRuleSummaries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListAlarmMuteRulesResponse"))
        field(ALARMMUTERULESUMMARIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Fields may arrive in any order: null from findNextFieldIndex means the map is exhausted, and
    // keys not registered in OBJ_DESCRIPTOR are skipped so extra server fields do not break
    // parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALARMMUTERULESUMMARIES_DESCRIPTOR.index -> builder.alarmMuteRuleSummaries =
                    deserializer.deserializeList(ALARMMUTERULESUMMARIES_DESCRIPTOR) {
                        val col0 = mutableListOf<AlarmMuteRuleSummary>()
                        while (hasNextElement()) {
                            // A null element inside the list fails the whole response rather than
                            // being dropped.
                            val el0 = if (nextHasValue()) deserializeAlarmMuteRuleSummaryDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'AlarmMuteRuleSummaries'.")
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
