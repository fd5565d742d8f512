/*
 * Reads a ManagedRuleDescription from a CBOR struct. ResourceARN and TemplateName are read as
 * strings, and the nested RuleState struct is handed to deserializeManagedRuleStateDocument on the
 * same deserializer. Unknown keys are skipped, and absent ones stay unset on the builder.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ManagedRuleDescription
import aws.sdk.kotlin.services.cloudwatch.model.ManagedRuleState
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeManagedRuleDescriptionDocument(deserializer: CborDeserializer): ManagedRuleDescription {
    val builder = ManagedRuleDescription.Builder()
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceARN"))
    val RULESTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("RuleState"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("TemplateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ManagedRuleDescription"))
        field(RESOURCEARN_DESCRIPTOR)
        field(RULESTATE_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                // Passing the same deserializer lets the nested reader consume the whole RuleState
                // struct in place. The next findNextFieldIndex then resumes at the following key
                // of the outer struct.
                RULESTATE_DESCRIPTOR.index -> builder.ruleState = deserializeManagedRuleStateDocument(deserializer)
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs once all members, including the nested ones, have been read.
    builder.correctErrors()
    return builder.build()
}
