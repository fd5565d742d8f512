/*
 * Writes an AnomalyDetectorConfiguration as a CBOR struct. The field descriptors are built again
 * on every call. Each field is written only when it is non-null, so a missing list or timezone
 * leaves no key in the output.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AnomalyDetectorConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAnomalyDetectorConfigurationDocument(serializer: Serializer, input: AnomalyDetectorConfiguration) {
    val EXCLUDEDTIMERANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("ExcludedTimeRanges"))
    val METRICTIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricTimezone"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AnomalyDetectorConfiguration"))
        field(EXCLUDEDTIMERANGES_DESCRIPTOR)
        field(METRICTIMEZONE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each range is passed to serializeRangeDocument through asSdkSerializable, in list order.
        // A non-null empty list still gets through this let and produces a list field with no
        // elements.
        input.excludedTimeRanges?.let { field0 ->
            listField(EXCLUDEDTIMERANGES_DESCRIPTOR) {
                for (el0 in field0) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeRangeDocument))
                }
            }
        }
        input.metricTimezone?.let { field1 ->
            field(METRICTIMEZONE_DESCRIPTOR, field1)
        }
    }
}
