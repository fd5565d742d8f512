/*
 * Reads a CBOR struct into a ScheduledQueryConfiguration by matching each incoming field to a
 * descriptor index and storing the decoded value in a builder. String fields are decoded in place,
 * and the two lists are collected element by element. The nested schedule configuration goes to
 * deserializeScheduleConfigurationDocument, and each tag goes to deserializeTagDocument, both
 * reading from the same deserializer. When the struct ends, correctErrors and then build run on
 * the builder.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ScheduledQueryConfiguration
import aws.sdk.kotlin.services.cloudwatch.model.Tag
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeScheduledQueryConfigurationDocument(deserializer: CborDeserializer): ScheduledQueryConfiguration {
    val builder = ScheduledQueryConfiguration.Builder()
    // These descriptors are created on each call, and the when branches below compare against
    // their index values.
    val AGGREGATIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AggregationExpression"))
    val LOGGROUPIDENTIFIERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("LogGroupIdentifiers"))
    val QUERYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("QueryARN"))
    val QUERYSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("QueryString"))
    val SCHEDULECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ScheduleConfiguration"))
    val SCHEDULEDQUERYROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ScheduledQueryRoleARN"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Tags"))

    // Field order in this builder fixes the index each descriptor carries, which
    // findNextFieldIndex reports back.
    val SCHEMA: SdkObjectDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("ScheduledQueryConfiguration"))
        field(AGGREGATIONEXPRESSION_DESCRIPTOR)
        field(LOGGROUPIDENTIFIERS_DESCRIPTOR)
        field(QUERYARN_DESCRIPTOR)
        field(QUERYSTRING_DESCRIPTOR)
        field(SCHEDULECONFIGURATION_DESCRIPTOR)
        field(SCHEDULEDQUERYROLEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(SCHEMA) {
        // The loop runs until findNextFieldIndex returns null. A field that appears twice keeps
        // the value read last, because each branch assigns over the previous one.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AGGREGATIONEXPRESSION_DESCRIPTOR.index -> builder.aggregationExpression = deserializeString()
                LOGGROUPIDENTIFIERS_DESCRIPTOR.index -> builder.logGroupIdentifiers =
                    deserializer.deserializeList(LOGGROUPIDENTIFIERS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A null list element throws instead of being dropped, so an input
                            // such as ["a", null] fails the whole read.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'LogGroupIdentifiers'.")
                            }
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        col0
                    }
                QUERYARN_DESCRIPTOR.index -> builder.queryArn = deserializeString()
                QUERYSTRING_DESCRIPTOR.index -> builder.queryString = deserializeString()
                // The nested struct is read from the outer deserializer at the current position.
                SCHEDULECONFIGURATION_DESCRIPTOR.index -> builder.scheduleConfiguration = deserializeScheduleConfigurationDocument(deserializer)
                SCHEDULEDQUERYROLEARN_DESCRIPTOR.index -> builder.scheduledQueryRoleArn = deserializeString()
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        val col0 = mutableListOf<Tag>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'Tags'.")
                            }
                            // Each tag element is decoded as a full struct by
                            // deserializeTagDocument.
                            val el0 = deserializeTagDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build, so whatever it changes on the builder appears in the
    // returned object.
    builder.correctErrors()
    return builder.build()
}
