/*
 * Writes a ManagedRule into a form-URL-encoded request. Descriptors give the serialized name of
 * each field. Inside serializeStruct, only properties that are non-null on the input are emitted.
 * Tags go out as a list, and serializeTagDocument writes each element.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.ManagedRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

internal fun serializeManagedRuleDocument(serializer: Serializer, input: ManagedRule) {
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ResourceARN"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Tags"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TemplateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ManagedRule"))
        field(RESOURCEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written in the order templateName, resourceArn, tags, not the order in which
        // the descriptors were registered. A null property writes nothing for its field.
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
        input.resourceArn?.let { field(RESOURCEARN_DESCRIPTOR, it) }
        // An empty tags list still calls listField, but no elements are written. Only a null list
        // skips the field entirely.
        input.tags?.let { it ->
            listField(TAGS_DESCRIPTOR) {
                for (el in it) {
                    serializeSdkSerializable(asSdkSerializable(el, ::serializeTagDocument))
                }
            }
        }
    }
}
