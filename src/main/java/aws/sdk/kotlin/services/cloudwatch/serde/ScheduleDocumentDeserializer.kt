/*
 * Reads a Schedule struct from CBOR into a builder. It is the reader deserializeRuleDocument calls
 * for a Rule's Schedule field, sharing the same deserializer so reading continues in the same
 * stream.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.Schedule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeScheduleDocument(deserializer: CborDeserializer): Schedule {
    val builder = Schedule.Builder()
    
    // All three fields are strings. Their descriptors' indices come from registering them on
    // OBJ_DESCRIPTOR, and those indices are what the loop below compares against.
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Duration"))
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Expression"))
    val TIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Timezone"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Schedule"))
        field(DURATION_DESCRIPTOR)
        field(EXPRESSION_DESCRIPTOR)
        field(TIMEZONE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
                when (findNextFieldIndex()) {
                    DURATION_DESCRIPTOR.index -> builder.duration = deserializeString()
                    EXPRESSION_DESCRIPTOR.index -> builder.expression = deserializeString()
                    TIMEZONE_DESCRIPTOR.index -> builder.timezone = deserializeString()
                    // A null index marks the end of the struct, after which correctErrors runs on
                    // the builder before build.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    builder.correctErrors()
    return builder.build()
}
