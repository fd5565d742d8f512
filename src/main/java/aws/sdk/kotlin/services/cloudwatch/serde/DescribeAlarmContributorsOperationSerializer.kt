/*
 * Builds the HTTP request for the DescribeAlarmContributors call: a POST to a fixed operation
 * path, with a CBOR body produced by serializeDescribeAlarmContributorsOperationBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmContributorsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeAlarmContributorsOperationSerializer : HttpSerializer.NonStreaming<DescribeAlarmContributorsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeAlarmContributorsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DescribeAlarmContributors"
        builder.body = serializeDescribeAlarmContributorsOperationBody(context, input)
        // setMissing adds Content-Type only when no earlier step has set one, so a value already
        // on the builder is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
