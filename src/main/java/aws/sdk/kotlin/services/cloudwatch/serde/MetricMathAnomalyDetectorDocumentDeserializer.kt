/*
 * Reads a MetricMathAnomalyDetector by asking the deserializer for the index of each next field
 * until none is left. MetricDataQueries is built one element at a time through
 * deserializeMetricDataQueryDocument, and fields not listed in OBJ_DESCRIPTOR are skipped. The
 * builder then goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricDataQuery
import aws.sdk.kotlin.services.cloudwatch.model.MetricMathAnomalyDetector
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeMetricMathAnomalyDetectorDocument(deserializer: CborDeserializer): MetricMathAnomalyDetector {
    val builder = MetricMathAnomalyDetector.Builder()
    val METRICDATAQUERIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("MetricDataQueries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricMathAnomalyDetector"))
        field(METRICDATAQUERIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // If MetricDataQueries appears twice, the second list replaces the first on the
                // builder because this is a plain assignment.
                METRICDATAQUERIES_DESCRIPTOR.index -> builder.metricDataQueries = deserializer.deserializeList(METRICDATAQUERIES_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricDataQuery>()
                    while (hasNextElement()) {
                        // A null element aborts the whole read with DeserializationException
                        // instead of being dropped or stored.
                        if(!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'MetricDataQueries'.")
                        val el0 = deserializeMetricDataQueryDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // A null index marks the end of the struct and leaves the loop. Any other unknown
                // index has its value skipped, so extra fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.apply { correctErrors() }.build()
}
