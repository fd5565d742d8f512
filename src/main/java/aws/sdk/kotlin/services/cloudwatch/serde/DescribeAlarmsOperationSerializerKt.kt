/*
 * Encodes a DescribeAlarmsRequest as a CBOR struct for an HTTP request body. Field descriptors
 * pair each property's serial kind with its CBOR key and are gathered into one object descriptor,
 * which serializeStruct needs before any field can be written. Each non-null property is then
 * written under its key, and the serializer's bytes become the body.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeAlarmsOperationBody(context: ExecutionContext, input: DescribeAlarmsRequest): HttpBody {
    val serializer = CborSerializer()
    // Descriptors are rebuilt on every call; the string in each CborSerialName is the exact map
    // key written to the body, so renaming it changes the payload.
    val ACTIONPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ActionPrefix"))
    val ALARMNAMEPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmNamePrefix"))
    val ALARMNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmNames"))
    val ALARMTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmTypes"))
    val CHILDRENOFALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ChildrenOfAlarmName"))
    val MAXRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("MaxRecords"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val PARENTSOFALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ParentsOfAlarmName"))
    val STATEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("StateValue"))
    // Every descriptor passed to field() inside serializeStruct must be registered here first.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DescribeAlarmsRequest"))
        field(ACTIONPREFIX_DESCRIPTOR)
            field(ALARMNAMEPREFIX_DESCRIPTOR)
            field(ALARMNAMES_DESCRIPTOR)
            field(ALARMTYPES_DESCRIPTOR)
            field(CHILDRENOFALARMNAME_DESCRIPTOR)
            field(MAXRECORDS_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
            field(PARENTSOFALARMNAME_DESCRIPTOR)
            field(STATEVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The null-safe let means an unset property produces no key at all rather than a CBOR
        // null.
        input.actionPrefix?.let { field(ACTIONPREFIX_DESCRIPTOR, it) }
        input.alarmNamePrefix?.let { field(ALARMNAMEPREFIX_DESCRIPTOR, it) }
        // Elements are written in the list's iteration order; an empty but non-null list still
        // emits the key with an empty array.
        input.alarmNames?.let { listField(ALARMNAMES_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.alarmTypes?.let { listField(ALARMTYPES_DESCRIPTOR) {
            for (el0 in it) {
                // Alarm types are enums and go out as their value string, so the wire form follows
                // value rather than the Kotlin constant name.
                serializeString(el0.value)
            }
        } }
        input.childrenOfAlarmName?.let { field(CHILDRENOFALARMNAME_DESCRIPTOR, it) }
        input.maxRecords?.let { field(MAXRECORDS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.parentsOfAlarmName?.let { field(PARENTSOFALARMNAME_DESCRIPTOR, it) }
        // The state value is an enum too and is written as its value string.
        input.stateValue?.let { field(STATEVALUE_DESCRIPTOR, it.value) }
    }

    return serializer.toHttpBody()
}
