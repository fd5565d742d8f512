/*
 * Writes a Rule as a struct whose only possible field is Schedule. The nested value is written by
 * serializeScheduleDocument through the same serializer.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.Rule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeRuleDocument(serializer: Serializer, input: Rule) {
    val SCHEDULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("Schedule"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Rule"))
        field(SCHEDULE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null schedule writes no field at all, so a Rule without a schedule produces an empty
        // struct rather than a null entry.
        input.schedule?.let { updateSchedule -> field(SCHEDULE_DESCRIPTOR, updateSchedule) { value -> run { serializeScheduleDocument(this, value) }} }
    }
}
