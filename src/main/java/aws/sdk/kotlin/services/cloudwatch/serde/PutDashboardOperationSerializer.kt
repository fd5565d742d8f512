/*
 * Builds the HTTP request for PutDashboard as a POST to a fixed operation path, with a body
 * produced by the CBOR serializer for the request.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutDashboardOperationSerializer : HttpSerializer.NonStreaming<PutDashboardRequest> {
    override fun serialize(context: ExecutionContext, input: PutDashboardRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/PutDashboard"
        builder.body = serializePutDashboardOperationBody(context, input)
        // setMissing keeps any Content-Type already on the builder and adds application/cbor only
        // when none exists.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
