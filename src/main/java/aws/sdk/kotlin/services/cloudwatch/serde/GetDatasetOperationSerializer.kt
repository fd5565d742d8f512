/*
 * Turns a GetDatasetRequest into a POST to a fixed GetDataset operation path. The body is the CBOR
 * encoding built by serializeGetDatasetOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetDatasetRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetDatasetOperationSerializer : HttpSerializer.NonStreaming<GetDatasetRequest> {
    override fun serialize(context: ExecutionContext, input: GetDatasetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/GetDataset"
        builder.body = serializeGetDatasetOperationBody(context, input)
        // setMissing keeps any Content-Type already on the builder; only an absent header gets the
        // CBOR value.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
