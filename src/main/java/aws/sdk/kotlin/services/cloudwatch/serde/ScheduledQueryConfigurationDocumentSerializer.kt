/*
 * Writes a ScheduledQueryConfiguration as a nested CBOR map into a caller-supplied Serializer.
 * Each string property goes under its own key, and LogGroupIdentifiers is a string array.
 * ScheduleConfiguration is a nested struct written by serializeScheduleConfigurationDocument, and
 * Tags is an array of maps from serializeTagDocument. A property that is null produces no key.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ScheduledQueryConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeScheduledQueryConfigurationDocument(serializer: Serializer, input: ScheduledQueryConfiguration) {
    val AGGREGATIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AggregationExpression"))
    val LOGGROUPIDENTIFIERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("LogGroupIdentifiers"))
    val QUERYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("QueryARN"))
    val QUERYSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("QueryString"))
    // SerialKind.Struct marks this key as holding a nested map rather than a scalar value.
    val SCHEDULECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ScheduleConfiguration"))
    val SCHEDULEDQUERYROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ScheduledQueryRoleARN"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ScheduledQueryConfiguration"))
        field(AGGREGATIONEXPRESSION_DESCRIPTOR)
        field(LOGGROUPIDENTIFIERS_DESCRIPTOR)
        field(QUERYARN_DESCRIPTOR)
        field(QUERYSTRING_DESCRIPTOR)
        field(SCHEDULECONFIGURATION_DESCRIPTOR)
        field(SCHEDULEDQUERYROLEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.aggregationExpression?.let { field(AGGREGATIONEXPRESSION_DESCRIPTOR, it) }
        // Identifiers are written as strings in list order. An empty list still emits the key with
        // a zero-length array.
        input.logGroupIdentifiers?.let { listField(LOGGROUPIDENTIFIERS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.queryArn?.let { field(QUERYARN_DESCRIPTOR, it) }
        input.queryString?.let { field(QUERYSTRING_DESCRIPTOR, it) }
        // This field overload, imported as the field extension, takes the struct's writer
        // function. The nested map is therefore written in place under the ScheduleConfiguration
        // key.
        input.scheduleConfiguration?.let { field(SCHEDULECONFIGURATION_DESCRIPTOR, it, ::serializeScheduleConfigurationDocument) }
        input.scheduledQueryRoleArn?.let { field(SCHEDULEDQUERYROLEARN_DESCRIPTOR, it) }
        // Each tag is wrapped with asSdkSerializable so that serializeTagDocument writes it as a
        // nested map inside the Tags array.
        input.tags?.let { listField(TAGS_DESCRIPTOR) {
            for (el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
            }
        } }
    }
}
