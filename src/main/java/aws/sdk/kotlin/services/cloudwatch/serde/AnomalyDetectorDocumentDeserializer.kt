/*
 * Reads an AnomalyDetector from a CBOR struct into a builder. Descriptors declare ten fields, and
 * the loop asks findNextFieldIndex for the index of each field in turn, then sends it to the
 * matching branch. String fields are read directly, and StateValue is read as a string and turned
 * into an enum. Nested structs and the Dimensions elements are handed to their own document
 * deserializers, which read from the same deserializer. Fields that match no descriptor are
 * skipped, and once findNextFieldIndex returns null the loop ends and correctErrors runs before
 * build.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AnomalyDetector
import aws.sdk.kotlin.services.cloudwatch.model.AnomalyDetectorStateValue
import aws.sdk.kotlin.services.cloudwatch.model.Dimension
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeAnomalyDetectorDocument(deserializer: CborDeserializer): AnomalyDetector {
    val builder = AnomalyDetector.Builder()
    val ANOMALYDETECTORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AnomalyDetectorId"))
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("Configuration"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    val METRICCHARACTERISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("MetricCharacteristics"))
    val METRICMATHANOMALYDETECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("MetricMathAnomalyDetector"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val SINGLEMETRICANOMALYDETECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("SingleMetricAnomalyDetector"))
    val STAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Stat"))
    val STATEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("StateValue"))
    // The when below matches on each descriptor's index, so a field becomes readable only after
    // its descriptor is added here and given a branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AnomalyDetector"))
        field(ANOMALYDETECTORID_DESCRIPTOR)
        field(CONFIGURATION_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(METRICCHARACTERISTICS_DESCRIPTOR)
        field(METRICMATHANOMALYDETECTOR_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(SINGLEMETRICANOMALYDETECTOR_DESCRIPTOR)
        field(STAT_DESCRIPTOR)
        field(STATEVALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop is labeled so the null branch can leave the while loop; a bare break inside the
        // when would not say which construct it exits.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ANOMALYDETECTORID_DESCRIPTOR.index -> builder.anomalyDetectorId = deserializeString()
                // The nested struct is read by handing the same deserializer to its own function,
                // which carries on from the current position in the input.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeAnomalyDetectorConfigurationDocument(deserializer)
                DIMENSIONS_DESCRIPTOR.index -> builder.dimensions = deserializer.deserializeList(DIMENSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Dimension>()
                    while (hasNextElement()) {
                        // An element with no value is rejected with DeserializationException
                        // rather than stored, so the built list never holds nulls. An empty array
                        // gives an empty list.
                        val el0 = if (nextHasValue()) deserializeDimensionDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'Dimensions'.")
                        col0.add(el0)
                    }
                    col0
                }
                METRICCHARACTERISTICS_DESCRIPTOR.index -> builder.metricCharacteristics = deserializeMetricCharacteristicsDocument(deserializer)
                METRICMATHANOMALYDETECTOR_DESCRIPTOR.index -> builder.metricMathAnomalyDetector = deserializeMetricMathAnomalyDetectorDocument(deserializer)
                METRICNAME_DESCRIPTOR.index -> builder.metricName = deserializeString()
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                SINGLEMETRICANOMALYDETECTOR_DESCRIPTOR.index -> builder.singleMetricAnomalyDetector = deserializeSingleMetricAnomalyDetectorDocument(deserializer)
                STAT_DESCRIPTOR.index -> builder.stat = deserializeString()
                // The enum travels as a plain string and is mapped with
                // AnomalyDetectorStateValue.fromValue.
                STATEVALUE_DESCRIPTOR.index -> builder.stateValue = deserializeString().let { AnomalyDetectorStateValue.fromValue(it) }
                // null means no fields remain. Any index not matched above falls to skipValue, so
                // unknown fields are passed over and do not stop the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the loop, so it acts on the builder only once every field in the payload has
    // been assigned.
    builder.correctErrors()
    return builder.build()
}
