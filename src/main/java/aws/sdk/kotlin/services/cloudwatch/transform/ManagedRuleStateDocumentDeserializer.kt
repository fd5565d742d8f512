/*
 * Reads a ManagedRuleState from XML; ManagedRuleDescription's deserializer calls it for its nested
 * RuleState element. Descriptors for RuleName and State are registered on an object descriptor
 * with the element name and namespace. The loop then stores each matching element as a string on
 * the builder until findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.ManagedRuleState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeManagedRuleStateDocument(deserializer: Deserializer): ManagedRuleState {
    val builder = ManagedRuleState.Builder()
    val RULENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RuleName"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("State"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ManagedRuleState"))
        trait(XmlNamespace("http://monitoring.amazonaws.com/doc/2010-08-01/"))
        field(RULENAME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Elements other than RuleName and State are consumed by skipValue, so the reader
            // moves past them. A missing element leaves its builder property unset.
            when (findNextFieldIndex()) {
                RULENAME_DESCRIPTOR.index -> builder.ruleName = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
