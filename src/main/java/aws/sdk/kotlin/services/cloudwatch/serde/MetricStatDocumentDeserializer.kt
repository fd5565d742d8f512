/*
 * Reads a CBOR-encoded MetricStat struct into a model object. Each incoming key is matched against
 * four field descriptors and its value is stored on a builder, which is built once the struct
 * ends. The nested Metric field is handed to deserializeMetricDocument on the same deserializer,
 * so its bytes are read in place.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricStat
import aws.sdk.kotlin.services.cloudwatch.model.StandardUnit
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeMetricStatDocument(deserializer: CborDeserializer): MetricStat {
    val builder = MetricStat.Builder()
    val METRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("Metric"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("Period"))
    val STAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Stat"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Unit"))

    // Registering the fields here gives each descriptor the index that the loop below compares
    // against, so every field must be added before deserializeStruct runs.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricStat"))
        field(METRIC_DESCRIPTOR)
        field(PERIOD_DESCRIPTOR)
        field(STAT_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                METRIC_DESCRIPTOR.index -> builder.metric = deserializeMetricDocument(deserializer)
                PERIOD_DESCRIPTOR.index -> builder.period = deserializeInt()
                STAT_DESCRIPTOR.index -> builder.stat = deserializeString()
                // Unit arrives as its string value and is mapped back through
                // StandardUnit.fromValue, mirroring the serializer, which writes it.value.
                UNIT_DESCRIPTOR.index -> builder.unit = StandardUnit.fromValue(deserializeString())
                // A null index marks the end of the struct, and keys with no descriptor fall to
                // skipValue, so unknown fields are passed over.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
