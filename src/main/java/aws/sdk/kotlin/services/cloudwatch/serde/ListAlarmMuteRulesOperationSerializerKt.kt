/*
 * Encodes a ListAlarmMuteRulesRequest as a CBOR map for the request body, writing each field only
 * when the input holds a value.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListAlarmMuteRulesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

internal fun serializeListAlarmMuteRulesOperationBody(context: ExecutionContext, input: ListAlarmMuteRulesRequest): HttpBody {
    val serializer = aws.smithy.kotlin.runtime.serde.cbor.CborSerializer()
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmName"))
    val MAXRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("MaxRecords"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val STATUSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Statuses"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListAlarmMuteRulesRequest"))
        field(ALARMNAME_DESCRIPTOR)
        field(MAXRECORDS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(STATUSES_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
            .apply {
                // Null properties are left out of the map entirely rather than written as null, so
                // a request with only maxRecords = 10 encodes a one-entry map.
                input.alarmName?.let { field(ALARMNAME_DESCRIPTOR, it) }
                input.maxRecords?.let { field(MAXRECORDS_DESCRIPTOR, it) }
                input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
                // Statuses becomes a CBOR array of each element's value string; an empty list
                // still writes the key with an empty array, whereas a null list omits the key.
                input.statuses?.let { list ->  listField(STATUSES_DESCRIPTOR) {
                    for (el0 in list) {
                        serializeString(el0.value)
                    }
                    }
                }
            }
            .endStruct()
    // endStruct has already closed the map at this point, so the bytes taken here form a complete
    // struct.
    return serializer.toHttpBody()
}
