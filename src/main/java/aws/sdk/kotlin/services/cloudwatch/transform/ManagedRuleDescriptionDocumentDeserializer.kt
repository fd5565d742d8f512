/*
 * Reads a ManagedRuleDescription from an XML response. Each expected element gets a field
 * descriptor, and those descriptors are registered on an object descriptor that carries the
 * element name and namespace. The struct is then walked, and each recognized element is assigned
 * to the builder. The nested RuleState element is passed to deserializeManagedRuleStateDocument
 * with the same deserializer, which must consume that whole nested struct before this loop asks
 * for its next field.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.ManagedRuleDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeManagedRuleDescriptionDocument(deserializer: Deserializer): ManagedRuleDescription {
    val builder = ManagedRuleDescription.Builder()
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ResourceARN"))
    val RULESTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("RuleState"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TemplateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ManagedRuleDescription"))
        trait(XmlNamespace("http://monitoring.amazonaws.com/doc/2010-08-01/"))
        field(RESOURCEARN_DESCRIPTOR)
        field(RULESTATE_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns the index of a matching descriptor. Unrecognized elements
            // are skipped instead of causing a failure, and null means the struct has no more
            // fields, which ends the loop.
            when (findNextFieldIndex()) {
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                RULESTATE_DESCRIPTOR.index -> builder.ruleState = deserializeManagedRuleStateDocument(deserializer)
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This is called only after the loop has consumed the whole struct, so it runs on every field
    // that was read before build produces the result.
    builder.correctErrors()
    return builder.build()
}
