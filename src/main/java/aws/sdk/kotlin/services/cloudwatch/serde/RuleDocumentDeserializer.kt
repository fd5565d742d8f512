/*
 * Reads a CBOR-encoded Rule struct field by field into a Rule builder. Its one known field,
 * Schedule, is handed to deserializeScheduleDocument, and any other key is skipped. The
 * descriptors are local, so each call builds its own and no state is shared between calls.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.Rule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeRuleDocument(deserializer: CborDeserializer): Rule {
    val builder = Rule.Builder()
    
    val SCHEDULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("Schedule"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Rule"))
        field(SCHEDULE_DESCRIPTOR)
    }

    // Unknown keys are skipped. If Schedule appears twice, the later value overwrites the earlier
    // one.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
                when (findNextFieldIndex()) {
                    SCHEDULE_DESCRIPTOR.index -> builder.schedule = deserializeScheduleDocument(deserializer)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    builder.correctErrors()
    return builder.build()
}
