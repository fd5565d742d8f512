/*
 * Builds the POST request for ListMetricStreams. The class sets the method, a fixed path and the
 * CBOR content type, and serializeListMetricStreamsOperationBody writes the paging fields
 * MaxResults and NextToken into a new CborSerializer.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListMetricStreamsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ListMetricStreamsOperationSerializer : HttpSerializer.NonStreaming<ListMetricStreamsRequest> {
    override fun serialize(context: ExecutionContext, input: ListMetricStreamsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/ListMetricStreams"
        builder.body = serializeListMetricStreamsOperationBody(context, input)
        // Content-Type is added only if it is absent, so a value already on the builder is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeListMetricStreamsOperationBody(context: ExecutionContext, input: ListMetricStreamsRequest): HttpBody {
    val serializer = CborSerializer()
    // MaxResults is declared as an integer, so the number is written as a CBOR integer rather than
    // as text.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListMetricStreamsRequest"))
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are omitted. For example, maxResults 25 with a null token writes a struct
        // with the single key MaxResults set to 25. The value is passed through unchanged, with no
        // range check here.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toHttpBody()
}
