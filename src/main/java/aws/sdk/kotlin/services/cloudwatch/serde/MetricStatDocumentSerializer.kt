/*
 * Writes a MetricStat as a CBOR struct whose keys match the ones deserializeMetricStatDocument
 * expects, and emits only the fields that are non-null on the input.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricStat
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeMetricStatDocument(serializer: Serializer, input: MetricStat) {
    val METRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("Metric"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("Period"))
    val STAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Stat"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Unit"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricStat"))
        field(METRIC_DESCRIPTOR)
        field(PERIOD_DESCRIPTOR)
        field(STAT_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out entirely, so an all-null MetricStat produces an empty
        // struct; the nested Metric is written by serializeMetricDocument.
        input.metric?.let { field(METRIC_DESCRIPTOR, it, ::serializeMetricDocument) }
        input.period?.let { field(PERIOD_DESCRIPTOR, it) }
        input.stat?.let { field(STAT_DESCRIPTOR, it) }
        // The enum is written as its string value, which StandardUnit.fromValue turns back into
        // the enum on read.
        input.unit?.let { field(UNIT_DESCRIPTOR, it.value) }
    }
}
