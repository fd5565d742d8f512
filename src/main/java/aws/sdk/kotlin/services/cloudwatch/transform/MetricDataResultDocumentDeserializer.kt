/*
 * Reads one CloudWatch MetricDataResult structure from an XML deserializer into a model object.
 * Field descriptors are created on each call and registered on an object descriptor. The struct
 * reader uses that descriptor to map XML element names to field indices. A loop then sends each
 * index to the matching builder property until no fields remain, and it skips any element it does
 * not recognize. The three list fields keep only their non-null elements, and message entries are
 * passed to deserializeMessageDataDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.MessageData
import aws.sdk.kotlin.services.cloudwatch.model.MetricDataResult
import aws.sdk.kotlin.services.cloudwatch.model.StatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant

public fun deserializeMetricDataResultDocument(deserializer: Deserializer): MetricDataResult {
    val builder = MetricDataResult.Builder()
    // Each descriptor's index is what findNextFieldIndex reports for its element, so a descriptor
    // that is not added to OBJ_DESCRIPTOR below would never be matched.
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Id"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Label"))
    val MESSAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Messages"))
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("StatusCode"))
    val TIMESTAMPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Timestamps"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("MetricDataResult"))
        trait(XmlNamespace("http://monitoring.amazonaws.com/doc/2010-08-01/"))
        field(ID_DESCRIPTOR)
        field(LABEL_DESCRIPTOR)
        field(MESSAGES_DESCRIPTOR)
        field(STATUSCODE_DESCRIPTOR)
        field(TIMESTAMPS_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index means the struct has no fields left and ends the labeled loop. An index
            // that none of the descriptors match goes to skipValue, so parsing moves past it.
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LABEL_DESCRIPTOR.index -> builder.label = deserializeString()
                // If Messages appears twice, the second list replaces the first rather than being
                // appended to it.
                MESSAGES_DESCRIPTOR.index -> builder.messages =
                    deserializer.deserializeList(MESSAGES_DESCRIPTOR) {
                        val col0 = mutableListOf<MessageData>()
                        while (hasNextElement()) {
                            // null entries are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeMessageDataDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // The status code is read as plain text and converted with StatusCode.fromValue.
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = deserializeString().let { StatusCode.fromValue(it) }
                TIMESTAMPS_DESCRIPTOR.index -> builder.timestamps =
                    deserializer.deserializeList(TIMESTAMPS_DESCRIPTOR) {
                        val col0 = mutableListOf<Instant>()
                        while (hasNextElement()) {
                            // Each timestamp is read as text and parsed as ISO-8601. Null entries
                            // are dropped here and in Values independently, so one null in either
                            // list shifts the positions that pair a timestamp with its value.
                            val el0 = if (nextHasValue()) { deserializeString().let { Instant.fromIso8601(it) } } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                VALUES_DESCRIPTOR.index -> builder.values =
                    deserializer.deserializeList(VALUES_DESCRIPTOR) {
                        val col0 = mutableListOf<Double>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeDouble() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the loop, so it sees every field that was read before build creates the
    // result.
    builder.correctErrors()
    return builder.build()
}
