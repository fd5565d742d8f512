/*
 * Builds the POST request for ListDashboards. The serializer class sets the method, a fixed
 * operation path and a CBOR content type. It takes its body from
 * serializeListDashboardsOperationBody, which writes the optional name prefix and paging token
 * into a new CborSerializer.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListDashboardsRequest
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

internal class ListDashboardsOperationSerializer : HttpSerializer.NonStreaming<ListDashboardsRequest> {
    override fun serialize(context: ExecutionContext, input: ListDashboardsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/ListDashboards"
        // Each call builds a new HttpRequestBuilder and a new body, so no request state is shared
        // between calls.
        builder.body = serializeListDashboardsOperationBody(context, input)
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeListDashboardsOperationBody(context: ExecutionContext, input: ListDashboardsRequest): HttpBody {
    val serializer = CborSerializer()
    // Both fields are plain strings, and the names given to CborSerialName are the exact map keys
    // written.
    val DASHBOARDNAMEPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DashboardNamePrefix"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListDashboardsRequest"))
        field(DASHBOARDNAMEPREFIX_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each null field is left out, so a request with neither field set becomes an empty
        // struct. For example, a prefix of "Prod" with a null token writes only
        // DashboardNamePrefix.
        input.dashboardNamePrefix?.let { field(DASHBOARDNAMEPREFIX_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toHttpBody()
}
