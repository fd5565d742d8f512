/*
 * Builds the HTTP request for creating or updating an anomaly detector. The body is a CBOR-encoded
 * struct that holds only the request's non-null members, and the request is sent as a POST to a
 * fixed operation path. The body function declares one field descriptor per member and groups them
 * into an object descriptor. It then writes each present member through its descriptor, handing
 * nested structures and list elements to separate document serializers. The serializer class calls
 * that function and sets the method, path, body and content type on a fresh builder.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutAnomalyDetectorRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

internal fun serializePutAnomalyDetectorOperationBody(context: ExecutionContext, input: PutAnomalyDetectorRequest): HttpBody {
    val serializer = CborSerializer()
    // Each descriptor pairs a CBOR key with its kind, and the same instance is passed both to the
    // object descriptor and to the later field call, so the key that gets written matches the
    // declared field.
    val configurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("Configuration"))
    val dimensionsDescriptor = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    val metricCharacteristicsDescriptor = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("MetricCharacteristics"))
    val metricMathAnomalyDetectorDescriptor = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("MetricMathAnomalyDetector"))
    val metricNameDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val namespaceDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val singleMetricAnomalyDetectorDescriptor = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("SingleMetricAnomalyDetector"))
    val statDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("Stat"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("PutAnomalyDetectorRequest"))
        field(configurationDescriptor)
        field(dimensionsDescriptor)
        field(metricCharacteristicsDescriptor)
        field(metricMathAnomalyDetectorDescriptor)
        field(metricNameDescriptor)
        field(namespaceDescriptor)
        field(singleMetricAnomalyDetectorDescriptor)
        field(statDescriptor)
    }
    // Null members are skipped entirely rather than written as null, so a request with every
    // member unset produces an empty struct.
    serializer.beginStruct(objDescriptor).apply {
        input.configuration?.let { field(configurationDescriptor, it, ::serializeAnomalyDetectorConfigurationDocument) }
        input.dimensions?.let {
            listField(dimensionsDescriptor) {
                // Each Dimension element is written as its own nested structure through the
                // wrapped document serializer; an empty but non-null list still writes the
                // Dimensions key with zero elements.
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeDimensionDocument))
                }
            }
        }
        input.metricCharacteristics?.let { field(metricCharacteristicsDescriptor, it, ::serializeMetricCharacteristicsDocument) }
        input.metricMathAnomalyDetector?.let { field(metricMathAnomalyDetectorDescriptor, it, ::serializeMetricMathAnomalyDetectorDocument) }
        // String members are written directly, with no nested serializer.
        input.metricName?.let { field(metricNameDescriptor, it) }
        input.namespace?.let { field(namespaceDescriptor, it) }
        input.singleMetricAnomalyDetector?.let { field(singleMetricAnomalyDetectorDescriptor, it, ::serializeSingleMetricAnomalyDetectorDocument) }
        input.stat?.let { field(statDescriptor, it) }
    }
.endStruct()
    // The body is produced only after the struct has been closed, so all written members are
    // included.
    return serializer.toHttpBody()
}

/**
 * The input is used only for the body, so nothing from it affects the method, the path or the
 * headers.
 */
internal class PutAnomalyDetectorOperationSerializer : HttpSerializer.NonStreaming<PutAnomalyDetectorRequest> {
    override fun serialize(context: ExecutionContext, input: PutAnomalyDetectorRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed and takes no values from the input, so all request data travels in the
        // CBOR body.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/PutAnomalyDetector"
        builder.body = serializePutAnomalyDetectorOperationBody(context, input)
        // setMissing leaves any Content-Type already placed on the builder unchanged and adds the
        // CBOR type only when none is present.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
