/*
 * Builds the PutDashboard HTTP request as a form-urlencoded POST to "/". The serializer class sets
 * the method, path and Content-Type, and the helper function produces the body bytes. Those bytes
 * hold the fixed Action and Version pairs and then the dashboard body and name, each only when it
 * is present on the input.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

class PutDashboardOperationSerializer : HttpSerialize<PutDashboardRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutDashboardRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // The body is always a ByteArrayContent, and setMissing keeps a Content-Type that is
        // already set.
        builder.body = ByteArrayContent(serializePutDashboardOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        return builder
    }
}

internal fun serializePutDashboardOperationBody(context: ExecutionContext, input: PutDashboardRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val DASHBOARDBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DashboardBody"))
    val DASHBOARDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DashboardName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PutDashboardInput"))
        // These QueryLiteral traits add the same Action and Version pairs to every body, whatever
        // the input holds.
        trait(QueryLiteral("Action", "PutDashboard"))
        trait(QueryLiteral("Version", "2010-08-01"))

        field(DASHBOARDBODY_DESCRIPTOR)
        field(DASHBOARDNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null dashboardBody or dashboardName leaves that key out of the form entirely rather
        // than sending it empty.
        input.dashboardBody?.let{ field(DASHBOARDBODY_DESCRIPTOR, it) }
        input.dashboardName?.let{ field(DASHBOARDNAME_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
