package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmHistoryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeAlarmHistoryOperationSerializer : HttpSerializer.NonStreaming<DescribeAlarmHistoryRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeAlarmHistoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Same route pattern as the other operations; only the last path segment differs.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DescribeAlarmHistory"
        builder.body = serializeDescribeAlarmHistoryOperationBody(context, input)
        // Leaves a Content-Type set earlier untouched instead of overwriting it.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
