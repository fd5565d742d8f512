/*
 * Decodes an AnomalyDetectorConfiguration from CBOR, reading a timezone string and a list of
 * excluded time ranges. Each range is decoded by deserializeRangeDocument on the same
 * deserializer. The struct loop dispatches on the next field index, skips unknown keys and stops
 * when no fields remain; correctErrors then runs on the Builder before build.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AnomalyDetectorConfiguration
import aws.sdk.kotlin.services.cloudwatch.model.Range
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeAnomalyDetectorConfigurationDocument(deserializer: CborDeserializer): AnomalyDetectorConfiguration {
    val builder = AnomalyDetectorConfiguration.Builder()
    val EXCLUDEDTIMERANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("ExcludedTimeRanges"))
    val METRICTIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricTimezone"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AnomalyDetectorConfiguration"))
        field(EXCLUDEDTIMERANGES_DESCRIPTOR)
        field(METRICTIMEZONE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EXCLUDEDTIMERANGES_DESCRIPTOR.index -> builder.excludedTimeRanges = deserializer.deserializeList(EXCLUDEDTIMERANGES_DESCRIPTOR) {
                    val col0 = mutableListOf<Range>()
                    while (hasNextElement()) {
                        // A null element is rejected with DeserializationException rather than
                        // stored, so the resulting list never holds nulls.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'ExcludedTimeRanges'.")
                        // Sharing the outer deserializer lets the nested range map be read from
                        // the current stream position.
                        val el0 = deserializeRangeDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                METRICTIMEZONE_DESCRIPTOR.index -> builder.metricTimezone = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
