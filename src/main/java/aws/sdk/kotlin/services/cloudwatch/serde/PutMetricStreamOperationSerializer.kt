/*
 * Builds the HTTP request for PutMetricStream under the rpcv2 CBOR protocol. The operation
 * serializer fixes the method and operation path, delegates the body to
 * serializePutMetricStreamOperationBody and sets a CBOR content type. The body function writes
 * each non-null request member into one CBOR map and sends list elements through per-type document
 * serializers.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutMetricStreamRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class PutMetricStreamOperationSerializer : HttpSerializer.NonStreaming<PutMetricStreamRequest> {
    override fun serialize(context: ExecutionContext, input: PutMetricStreamRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        // The path is fixed and already encoded, so no request member is placed in it and all
        // input goes into the body.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/PutMetricStream"
        builder.body = serializePutMetricStreamOperationBody(context, input)

        // setMissing keeps a Content-Type that is already on the builder and adds the CBOR type
        // only when none is set.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializePutMetricStreamOperationBody(context: ExecutionContext, input: PutMetricStreamRequest): HttpBody {
    val serializer = CborSerializer()
    // Each descriptor pairs a CBOR key with its kind, and registering them on OBJ_DESCRIPTOR
    // describes the map that serializeStruct writes.
    val EXCLUDEFILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("ExcludeFilters"))
    val FIREHOSEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("FirehoseArn"))
    val INCLUDEFILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("IncludeFilters"))
    val INCLUDELINKEDACCOUNTSMETRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("IncludeLinkedAccountsMetrics"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Name"))
    val OUTPUTFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("OutputFormat"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("RoleArn"))
    val STATISTICSCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("StatisticsConfigurations"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("PutMetricStreamRequest"))
        field(EXCLUDEFILTERS_DESCRIPTOR)
        field(FIREHOSEARN_DESCRIPTOR)
        field(INCLUDEFILTERS_DESCRIPTOR)
        field(INCLUDELINKEDACCOUNTSMETRICS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OUTPUTFORMAT_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STATISTICSCONFIGURATIONS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Include and exclude filters share one element serializer. A null list omits its key,
        // while an empty list writes the key with no elements.
        input.excludeFilters?.let { listField(EXCLUDEFILTERS_DESCRIPTOR) {
            for (el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeMetricStreamFilterDocument))
            }
        } }
        input.firehoseArn?.let { field(FIREHOSEARN_DESCRIPTOR, it) }
        input.includeFilters?.let { listField(INCLUDEFILTERS_DESCRIPTOR) {
            for (el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeMetricStreamFilterDocument))
            }
        } }
        input.includeLinkedAccountsMetrics?.let { field(INCLUDELINKEDACCOUNTSMETRICS_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // The enum is written through its value property, with kind Enum under the OutputFormat
        // key.
        input.outputFormat?.let { field(OUTPUTFORMAT_DESCRIPTOR, it.value) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        // Statistics configurations and tags each send every element, in list order, through their
        // own document serializer.
        input.statisticsConfigurations?.let { listField(STATISTICSCONFIGURATIONS_DESCRIPTOR) {
            for (el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeMetricStreamStatisticsConfigurationDocument))
            }
        } }
        input.tags?.let { listField(TAGS_DESCRIPTOR) {
            for (el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
            }
        } }
    }
    // The map is complete once serializeStruct returns, and its encoded bytes become the request
    // body.
    return serializer.toHttpBody()
}
