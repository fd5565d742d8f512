/*
 * Turns a GetAlarmMuteRule HTTP response into either a GetAlarmMuteRuleResponse or a thrown
 * exception. deserialize checks the status first, and a failed status goes to
 * throwGetAlarmMuteRuleError, which never returns, so the CBOR body parser runs only for
 * successful responses. The success path fills a response builder field by field from the CBOR
 * map. The error path parses rpcv2Cbor error details, and optionally awsQuery-compatible details
 * from a header, then maps the error code to an exception and attaches metadata before throwing
 * it.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AlarmMuteRuleStatus
import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleResponse
import aws.sdk.kotlin.services.cloudwatch.model.MuteTargets
import aws.sdk.kotlin.services.cloudwatch.model.Rule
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

class GetAlarmMuteRuleOperationDeserializer : HttpDeserializer.NonStreaming<GetAlarmMuteRuleResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetAlarmMuteRuleResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // The return type is Nothing, so control never reaches the builder code when the
            // status is not a success.
            throwGetAlarmMuteRuleError(context, call, payload)
        }

        val builder = GetAlarmMuteRuleResponse.Builder()
        // A null payload leaves every field of the builder unset, and an empty response object is
        // still returned.
        if (payload != null) {
            deserializeGetAlarmMuteRuleOperationBody(builder, payload)
        }
        return builder.apply { correctErrors() }.build()
    }
}

internal fun throwGetAlarmMuteRuleError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The call is rebuilt around the payload bytes that were already read, so the exception
    // deserializer and the metadata see the body through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed as an rpcv2Cbor error, a generic CloudWatchException
    // wrapping the parse failure is thrown. Its metadata is set with null error details.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The header is optional. When it is absent, queryErrorDetails is null and no query metadata
    // is added. When it is malformed, a CloudWatchException is thrown in place of the service
    // error.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // Only ResourceNotFoundException has a dedicated deserializer. Every other code, including
    // unrecognised ones, becomes a plain CloudWatchException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // Metadata is applied after the when, so both branches receive the same error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}

internal fun deserializeGetAlarmMuteRuleOperationBody(builder: GetAlarmMuteRuleResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val ALARMMUTERULEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmMuteRuleArn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Description"))
    val EXPIREDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("ExpireDate"))
    val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("LastUpdatedTimestamp"))
    val MUTETARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("MuteTargets"))
    val MUTETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MuteType"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Name"))
    val RULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("Rule"))
    val STARTDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StartDate"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Status"))
    // Each field's index comes from its registration order here. findNextFieldIndex matches the
    // CBOR key against these names.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetAlarmMuteRuleResponse"))
        field(ALARMMUTERULEARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EXPIREDATE_DESCRIPTOR)
        field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
        field(MUTETARGETS_DESCRIPTOR)
        field(MUTETYPE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RULE_DESCRIPTOR)
        field(STARTDATE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALARMMUTERULEARN_DESCRIPTOR.index -> builder.alarmMuteRuleArn = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // All three timestamp fields are read as epoch seconds. A different encoding on
                // the wire would not match this format.
                EXPIREDATE_DESCRIPTOR.index -> builder.expireDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The nested struct is read with the same deserializer, which continues from the
                // current position in the stream.
                MUTETARGETS_DESCRIPTOR.index -> builder.muteTargets = deserializeMuteTargetsDocument(deserializer)
                MUTETYPE_DESCRIPTOR.index -> builder.muteType = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RULE_DESCRIPTOR.index -> builder.rule = deserializeRuleDocument(deserializer)
                STARTDATE_DESCRIPTOR.index -> builder.startDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The status is read as a string and converted with fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = AlarmMuteRuleStatus.fromValue(deserializeString())
                // findNextFieldIndex returns null once the map has no more entries, and that ends
                // the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
