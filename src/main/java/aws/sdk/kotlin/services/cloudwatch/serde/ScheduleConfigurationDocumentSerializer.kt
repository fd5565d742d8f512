/*
 * Writes a ScheduleConfiguration as a struct holding up to three fields, emitting only those that
 * are non-null. A configuration with every field null therefore becomes an empty struct.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ScheduleConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeScheduleConfigurationDocument(serializer: Serializer, input: ScheduleConfiguration) {
    val ENDTIMEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, CborSerialName("EndTimeOffset"))
    val SCHEDULEEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ScheduleExpression"))
    val STARTTIMEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, CborSerialName("StartTimeOffset"))
    // The descriptor lists fields in one order, but the writes below follow their own order:
    // ScheduleExpression, then StartTimeOffset, then EndTimeOffset.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ScheduleConfiguration"))
        field(ENDTIMEOFFSET_DESCRIPTOR)
        field(SCHEDULEEXPRESSION_DESCRIPTOR)
        field(STARTTIMEOFFSET_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.scheduleExpression?.let { updateScheduleExpression -> field(SCHEDULEEXPRESSION_DESCRIPTOR, updateScheduleExpression) }
        // The offsets are written as Long values, matching the Long kind their descriptors declare
        // and the deserializeLong calls on the reading side.
        input.startTimeOffset?.let { updateStartTimeOffset -> field(STARTTIMEOFFSET_DESCRIPTOR, updateStartTimeOffset) }
        input.endTimeOffset?.let { updateEndTimeOffset -> field(ENDTIMEOFFSET_DESCRIPTOR, updateEndTimeOffset) }
    }
}
