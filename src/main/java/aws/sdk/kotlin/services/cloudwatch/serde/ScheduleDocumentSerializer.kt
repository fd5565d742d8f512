/*
 * Writes a Schedule as one CBOR struct named "Schedule" through the given Serializer, emitting
 * each of Expression, Duration and Timezone as a string field only when it is non-null. The
 * descriptors and schema are rebuilt on every call, and fields are written in the order
 * expression, duration, timezone, not the order they are declared in the schema.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.Schedule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Serializes a [Schedule] document
 */
fun serializeScheduleDocument(serializer: Serializer, input: Schedule) {
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Duration"))
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Expression"))
    val TIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Timezone"))

    // The schema must list every descriptor that the struct block below writes.
    val SCHEMA: SdkObjectDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("Schedule"))
        field(DURATION_DESCRIPTOR)
        field(EXPRESSION_DESCRIPTOR)
        field(TIMEZONE_DESCRIPTOR)
    }

    serializer.serializeStruct(SCHEMA) {
        // A null property is left out of the output, so a Schedule with all three unset produces
        // an empty struct.
        input.expression?.let { field(EXPRESSION_DESCRIPTOR, it) }
        input.duration?.let { field(DURATION_DESCRIPTOR, it) }
        input.timezone?.let { field(TIMEZONE_DESCRIPTOR, it) }
    }
}
