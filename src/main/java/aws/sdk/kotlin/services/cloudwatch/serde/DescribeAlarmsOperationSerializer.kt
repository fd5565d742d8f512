/*
 * Builds the POST request for describing alarms, with the fixed operation path, a CBOR body from
 * serializeDescribeAlarmsOperationBody and a CBOR content type.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeAlarmsOperationSerializer : HttpSerializer.NonStreaming<DescribeAlarmsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeAlarmsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is set in already-encoded form, so it is used exactly as written.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DescribeAlarms"
        builder.body = serializeDescribeAlarmsOperationBody(context, input)
        // setMissing sets application/cbor only when no Content-Type is already on the builder.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
