/*
 * Builds the POST request for describing anomaly detectors and writes its body as a CBOR struct.
 * The serializer class sets the method, path and content type, then calls
 * serializeDescribeAnomalyDetectorsOperationBody. That function writes each non-null request field
 * under its CBOR name and uses serializeDimensionDocument for each dimension.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DescribeAnomalyDetectorsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DescribeAnomalyDetectorsOperationSerializer : HttpSerializer.NonStreaming<DescribeAnomalyDetectorsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeAnomalyDetectorsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DescribeAnomalyDetectors"
        builder.body = serializeDescribeAnomalyDetectorsOperationBody(context, input)
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/**
 * Descriptors are rebuilt on every call and registered with OBJ_DESCRIPTOR in the same order the
 * fields are written below.
 */
internal fun serializeDescribeAnomalyDetectorsOperationBody(context: ExecutionContext, input: DescribeAnomalyDetectorsRequest): HttpBody {
    val serializer = CborSerializer()
    val ANOMALYDETECTORTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AnomalyDetectorTypes"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("MaxResults"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DescribeAnomalyDetectorsRequest"))
        field(ANOMALYDETECTORTYPES_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Detector types are written as their string value, so a list of two types becomes a CBOR
        // list of two strings in the same order. A null list omits the field.
        input.anomalyDetectorTypes?.let { listField(ANOMALYDETECTORTYPES_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0.value)
            }
        } }
        input.dimensions?.let { listField(DIMENSIONS_DESCRIPTOR) {
            for (el0 in it) {
                // Each dimension is wrapped with serializeDimensionDocument, so it is written as a
                // nested struct inside the list using the same serializer.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeDimensionDocument))
            }
        } }
        // Scalar fields follow the same rule: null values are omitted. A request with only
        // metricName set produces a struct with a single MetricName entry.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.metricName?.let { field(METRICNAME_DESCRIPTOR, it) }
        input.namespace?.let { field(NAMESPACE_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // toHttpBody comes last, so the body holds the completed struct.
    return serializer.toHttpBody()
}
