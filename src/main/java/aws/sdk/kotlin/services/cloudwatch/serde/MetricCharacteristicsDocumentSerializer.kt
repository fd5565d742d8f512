/*
 * Writes MetricCharacteristics as a CBOR struct with the boolean PeriodicSpikes key, the form that
 * deserializeMetricCharacteristicsDocument reads back.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricCharacteristics
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetricCharacteristicsDocument(serializer: Serializer, input: MetricCharacteristics) {
    val PERIODICSPIKES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("PeriodicSpikes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricCharacteristics"))
        field(PERIODICSPIKES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null periodicSpikes is omitted, which leaves the struct empty. A value of false is
        // still written, since only null is skipped.
        input.periodicSpikes?.let { field(PERIODICSPIKES_DESCRIPTOR, it) }
    }
}
