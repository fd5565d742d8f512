/*
 * Builds the POST request for deleting dashboards. The serializer sets the method, the fixed
 * operation path and the content type, and the body function writes the request's dashboard names
 * as a CBOR struct holding one list of strings.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DeleteDashboardsRequest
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

internal class DeleteDashboardsOperationSerializer : HttpSerializer.NonStreaming<DeleteDashboardsRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteDashboardsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DeleteDashboards"
        builder.body = serializeDeleteDashboardsOperationBody(context, input)
        // setMissing leaves any Content-Type already set on the builder untouched.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeDeleteDashboardsOperationBody(context: ExecutionContext, input: DeleteDashboardsRequest): HttpBody {
    val serializer = CborSerializer()
    val DASHBOARDNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("DashboardNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DeleteDashboardsRequest"))
        field(DASHBOARDNAMES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null name list leaves the field out of the struct, while an empty list is written as
        // an empty CBOR list. Names such as ["a", "b"] are written in list order.
        input.dashboardNames?.let { listField(DASHBOARDNAMES_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
    }
    // toHttpBody turns everything written into the serializer into the request body, so it must
    // come after serializeStruct.
    return serializer.toHttpBody()
}
