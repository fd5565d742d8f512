package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetInsightRuleReportRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetInsightRuleReportOperationSerializer : HttpSerializer.NonStreaming<GetInsightRuleReportRequest> {
    override fun serialize(context: ExecutionContext, input: GetInsightRuleReportRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path shares its prefix with the other operations, such as GetDataset. Only the final
        // operation name differs.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/GetInsightRuleReport"
        builder.body = serializeGetInsightRuleReportOperationBody(context, input)
        // setMissing keeps a Content-Type set earlier; otherwise the body is labelled
        // application/cbor.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
