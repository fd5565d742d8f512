/*
 * Reads one CBOR-encoded Metric map from a CborDeserializer that the caller shares, and returns
 * the built Metric model. Each key is matched to a field descriptor by index inside a
 * deserializeStruct loop. Each Dimensions element is decoded by deserializeDimensionDocument on
 * the same deserializer, so the nested reads advance the same stream position before control
 * returns to this loop. Keys that match no descriptor are skipped, and correctErrors runs on the
 * builder before build.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.Dimension
import aws.sdk.kotlin.services.cloudwatch.model.Metric
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeMetricDocument(deserializer: CborDeserializer): Metric {
    val builder = Metric.Builder()
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Metric"))
        field(DIMENSIONS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may arrive in any order because each one is dispatched by its descriptor index.
            // Any index that matches none of the three descriptors falls to skipValue, so the next
            // key stays aligned.
            when (findNextFieldIndex()) {
                DIMENSIONS_DESCRIPTOR.index -> builder.dimensions = deserializer.deserializeList(DIMENSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Dimension>()
                    while (hasNextElement()) {
                        // A null element inside the Dimensions array fails the whole decode
                        // instead of being stored or dropped. An empty array still yields a
                        // non-null, empty list.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Dimensions'.")
                        val el0 = deserializeDimensionDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                METRICNAME_DESCRIPTOR.index -> builder.metricName = deserializeString()
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                // A null index marks the end of this map. Keys absent from the payload leave their
                // builder properties unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
