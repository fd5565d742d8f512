/*
 * Handles both outcomes of a DescribeAlarmHistory call sent over CBOR: failure responses become a
 * thrown CloudWatchException, and successful bodies fill a response builder. The error path parses
 * the rpcv2Cbor error body first, then an optional awsQuery-compatible header. It then picks an
 * exception by the error code and attaches metadata from both sources before throwing. The body
 * path walks the CBOR map by field index, decoding known keys and skipping the rest.
 */
@file:JvmName("DescribeAlarmHistoryOperationDeserializerKt")

package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmHistoryResponse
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

internal fun throwDescribeAlarmHistoryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached to a copy of the response and call, so that error metadata
    // and the code-specific error deserializer can read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        // A body that is not a valid rpcv2Cbor error still produces a CloudWatchException, with
        // the parse failure as its cause and response metadata but no error details.
        throw CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // awsQuery-compatible error details are carried in a dedicated response header
    val queryErrorDetails = call
        .response
        .headers["x-amzn-query-error"]
        ?.let {
            try {
                AwsQueryCompatibleErrorDetails.parse(it)
            } catch (ex: Exception) {
                throw CloudWatchException("Failed to parse awsQuery-compatible error", ex).also { e ->
                    setAseErrorMetadata(e, wrappedResponse, errorDetails)
                }
            }
        }
    // Only the code InvalidNextToken maps to a dedicated exception; any other code becomes a
    // generic CloudWatchException carrying the server's message.
    val ex = when (errorDetails.code) {
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    // Query-compatible metadata is applied after the standard metadata, and only when the header
    // was present.
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }
    throw ex
}
internal fun deserializeDescribeAlarmHistoryOperationBody(builder: DescribeAlarmHistoryResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val ALARMHISTORYITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmHistoryItems"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DescribeAlarmHistoryResponse"))
        field(ALARMHISTORYITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the map, which exits the loop; keys not in
        // the descriptor are skipped, so extra fields do not break decoding.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALARMHISTORYITEMS_DESCRIPTOR.index -> builder.alarmHistoryItems = buildList {
                    deserializer.deserializeList(ALARMHISTORYITEMS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element in AlarmHistoryItems fails the whole response,
                            // because the list does not accept missing entries.
                            if (nextHasValue()) add(deserializeAlarmHistoryItemDocument(deserializer)) else throw DeserializationException("Invalid server response, missing required field from 'AlarmHistoryItems'.")
                        }
                    }
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
