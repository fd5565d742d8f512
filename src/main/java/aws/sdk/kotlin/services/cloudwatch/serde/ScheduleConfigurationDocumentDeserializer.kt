/*
 * Reads a ScheduleConfiguration from CBOR by walking its struct keys in whatever order they arrive
 * and assigning matching values to a builder, then builds the result. The three descriptors are
 * registered on the object descriptor so that findNextFieldIndex can report which one the current
 * key matches.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ScheduleConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeScheduleConfigurationDocument(deserializer: CborDeserializer): ScheduleConfiguration {
    val builder = ScheduleConfiguration.Builder()
    
    val ENDTIMEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, CborSerialName("EndTimeOffset"))
    val SCHEDULEEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ScheduleExpression"))
    val STARTTIMEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, CborSerialName("StartTimeOffset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ScheduleConfiguration"))
        field(ENDTIMEOFFSET_DESCRIPTOR)
        field(SCHEDULEEXPRESSION_DESCRIPTOR)
        field(STARTTIMEOFFSET_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null. Keys with no descriptor are
        // consumed by skipValue, so the reader stays aligned on the next key.
        loop@while (true) {
                when (findNextFieldIndex()) {
                    // Absent fields leave the builder value untouched, and a repeated key keeps
                    // the last value read.
                    ENDTIMEOFFSET_DESCRIPTOR.index -> builder.endTimeOffset = deserializeLong()
                    SCHEDULEEXPRESSION_DESCRIPTOR.index -> builder.scheduleExpression = deserializeString()
                    STARTTIMEOFFSET_DESCRIPTOR.index -> builder.startTimeOffset = deserializeLong()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    builder.correctErrors()
    return builder.build()
}
