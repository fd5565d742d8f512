/*
 * Reads MetricCharacteristics from a CBOR struct whose only known member is the boolean
 * PeriodicSpikes. It mirrors serializeMetricCharacteristicsDocument, which writes the same key.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricCharacteristics
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeMetricCharacteristicsDocument(deserializer: CborDeserializer): MetricCharacteristics {
    val builder = MetricCharacteristics.Builder()
    val PERIODICSPIKES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("PeriodicSpikes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricCharacteristics"))
        field(PERIODICSPIKES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // deserializeBoolean reads the CBOR true or false value. Any other key falls to
                // skipValue, so extra members do not break the read.
                PERIODICSPIKES_DESCRIPTOR.index -> builder.periodicSpikes = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If PeriodicSpikes is absent, periodicSpikes keeps the builder's initial value.
    builder.correctErrors()
    return builder.build()
}
