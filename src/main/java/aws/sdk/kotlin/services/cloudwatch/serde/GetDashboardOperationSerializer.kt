/*
 * Builds the HTTP request for GetDashboard as a POST to a fixed operation path. The CBOR body
 * comes from serializeGetDashboardOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetDashboardRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetDashboardOperationSerializer : HttpSerializer.NonStreaming<GetDashboardRequest> {
    override fun serialize(context: ExecutionContext, input: GetDashboardRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is set in already-encoded form, so it is used as written.
        builder.url.path.setEncoded("/service/GraniteServiceVersion20100801/operation/GetDashboard")
        builder.body = serializeGetDashboardOperationBody(context, input)
        // setMissing adds Content-Type only when no value is already set, so an earlier header is
        // kept.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
