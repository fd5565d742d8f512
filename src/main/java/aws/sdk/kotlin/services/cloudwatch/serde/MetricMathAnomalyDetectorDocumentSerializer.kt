/*
 * Writes a MetricMathAnomalyDetector under the same CBOR struct and field names that
 * deserializeMetricMathAnomalyDetectorDocument reads. The MetricDataQueries list is written only
 * when it is non-null, and each query is handed to serializeMetricDataQueryDocument.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricMathAnomalyDetector
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetricMathAnomalyDetectorDocument(serializer: Serializer, input: MetricMathAnomalyDetector) {
    val METRICDATAQUERIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("MetricDataQueries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricMathAnomalyDetector"))
        field(METRICDATAQUERIES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list writes no key, while an empty list writes the key with zero elements.
        if (input.metricDataQueries != null) {
            listField(METRICDATAQUERIES_DESCRIPTOR) {
                for (el0 in input.metricDataQueries) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeMetricDataQueryDocument))
                }
            }
        }
    }
}
