/*
 * Turns a DeleteAnomalyDetectorRequest into an HTTP POST whose body is a CBOR map. The serializer
 * class sets the method, path and content type, and hands the body to the top-level function. That
 * function builds field descriptors naming each map key, then writes only the request members that
 * are non-null. Nested members go to the per-shape document serializers, so this file decides only
 * which keys appear and in what order.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DeleteAnomalyDetectorRequest
import aws.sdk.kotlin.services.cloudwatch.model.MetricMathAnomalyDetector
import aws.sdk.kotlin.services.cloudwatch.model.SingleMetricAnomalyDetector
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Descriptors are rebuilt on every call. The names given to CborSerialName become the map keys, so
 * renaming one changes the wire format. The context argument is not read here.
 */
internal fun serializeDeleteAnomalyDetectorOperationBody(context: ExecutionContext, input: DeleteAnomalyDetectorRequest): HttpBody {
    val serializer = CborSerializer()

    val ANOMALYDETECTORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AnomalyDetectorId"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    val METRICMATHANOMALYDETECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("MetricMathAnomalyDetector"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val SINGLEMETRICANOMALYDETECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("SingleMetricAnomalyDetector"))
    val STAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Stat"))
    // Groups the seven field descriptors under one object descriptor, which serializeStruct uses
    // for the outer map.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DeleteAnomalyDetectorRequest"))
        field(ANOMALYDETECTORID_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(METRICMATHANOMALYDETECTOR_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(SINGLEMETRICANOMALYDETECTOR_DESCRIPTOR)
        field(STAT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are skipped rather than written as CBOR null, so a request with only
        // anomalyDetectorId set yields a one-entry map.
        input.anomalyDetectorId?.let { field(ANOMALYDETECTORID_DESCRIPTOR, it) }
        // An empty but non-null dimensions list still emits the Dimensions key, with a zero-length
        // array. Each element goes through serializeDimensionDocument in list order.
        if (input.dimensions != null) {
            listField(DIMENSIONS_DESCRIPTOR) {
                for (el0 in input.dimensions) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeDimensionDocument))
                }
            }
        }
        input.metricMathAnomalyDetector?.let { field(METRICMATHANOMALYDETECTOR_DESCRIPTOR, it,  ::serializeMetricMathAnomalyDetectorDocument) }
        input.metricName?.let { field(METRICNAME_DESCRIPTOR, it) }
        input.namespace?.let { field(NAMESPACE_DESCRIPTOR, it) }
        input.singleMetricAnomalyDetector?.let { field(SINGLEMETRICANOMALYDETECTOR_DESCRIPTOR, it,  ::serializeSingleMetricAnomalyDetectorDocument) }
        input.stat?.let { field(STAT_DESCRIPTOR, it) }
    }

    return serializer.toHttpBody()
}

internal class DeleteAnomalyDetectorOperationSerializer : HttpSerializer.NonStreaming<DeleteAnomalyDetectorRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteAnomalyDetectorRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed for this operation, so the target is chosen by the URL rather than by
        // any request field.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DeleteAnomalyDetector"
        builder.body = serializeDeleteAnomalyDetectorOperationBody(context, input)
        // setMissing keeps any Content-Type already present and supplies application/cbor only
        // when none is set.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
