/*
 * Reads a ManagedRuleState from a CBOR struct, taking RuleName and State as strings and skipping
 * any other member. It is the nested reader for the RuleState member of ManagedRuleDescription.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ManagedRuleState
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeManagedRuleStateDocument(deserializer: CborDeserializer): ManagedRuleState {
    val builder = ManagedRuleState.Builder()
    val RULENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("RuleName"))
    // State is declared as a string and stored exactly as read, so any text the service sends is
    // kept as is.
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("State"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ManagedRuleState"))
        field(RULENAME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RULENAME_DESCRIPTOR.index -> builder.ruleName = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // For a struct with neither key, the state's properties come only from correctErrors and
    // build.
    builder.correctErrors()
    return builder.build()
}
