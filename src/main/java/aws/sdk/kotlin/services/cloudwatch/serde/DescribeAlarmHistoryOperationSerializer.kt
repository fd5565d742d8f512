/*
 * Builds the POST request for DescribeAlarmHistory and encodes the request as a CBOR map for its
 * body. The serializer class sets the method, the fixed operation path and the Content-Type. It
 * delegates the body to serializeDescribeAlarmHistoryOperationBody, which writes each non-null
 * request field under its named key.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmHistoryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class DescribeAlarmHistoryOperationSerializer : HttpSerializer.NonStreaming<DescribeAlarmHistoryRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeAlarmHistoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DescribeAlarmHistory"
        builder.body = serializeDescribeAlarmHistoryOperationBody(context, input)
        // As in the other operation serializers, setMissing keeps any Content-Type that is already
        // set on the builder.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeDescribeAlarmHistoryOperationBody(context: ExecutionContext, input: DescribeAlarmHistoryRequest): HttpBody {
    val serializer = CborSerializer()
    val ALARMCONTRIBUTORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmContributorId"))
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmName"))
    val ALARMTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmTypes"))
    val ENDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("EndDate"))
    val HISTORYITEMTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("HistoryItemType"))
    val MAXRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("MaxRecords"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val SCANBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ScanBy"))
    val STARTDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StartDate"))
    // The object descriptor registers all nine field descriptors, but only the non-null values
    // below are written, so an absent field produces no key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DescribeAlarmHistoryRequest"))
        field(ALARMCONTRIBUTORID_DESCRIPTOR)
        field(ALARMNAME_DESCRIPTOR)
        field(ALARMTYPES_DESCRIPTOR)
        field(ENDDATE_DESCRIPTOR)
        field(HISTORYITEMTYPE_DESCRIPTOR)
        field(MAXRECORDS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(SCANBY_DESCRIPTOR)
        field(STARTDATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.alarmContributorId?.let { field(ALARMCONTRIBUTORID_DESCRIPTOR, it) }
        input.alarmName?.let { field(ALARMNAME_DESCRIPTOR, it) }
        // AlarmTypes is written as a CBOR array of each enum's string value, in list order. An
        // empty list still writes an empty array, while a null list leaves the key out.
        input.alarmTypes?.let { listField(ALARMTYPES_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0.value)
            }
        } }
        // Dates are sent as epoch-second numbers rather than strings, and StartDate and EndDate
        // both use this format.
        input.endDate?.let { field(ENDDATE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        // Enums are sent as their value string rather than their Kotlin name, so HistoryItemType
        // and ScanBy carry whatever value each enum instance holds.
        input.historyItemType?.let { field(HISTORYITEMTYPE_DESCRIPTOR, it.value) }
        // No range check is made here, so zero or negative values reach the server exactly as
        // given.
        input.maxRecords?.let { field(MAXRECORDS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.scanBy?.let { field(SCANBY_DESCRIPTOR, it.value) }
        input.startDate?.let { field(STARTDATE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
    }
    return serializer.toHttpBody()
}
