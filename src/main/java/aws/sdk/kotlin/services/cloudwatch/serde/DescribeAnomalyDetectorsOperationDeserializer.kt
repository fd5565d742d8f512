/*
 * Turns an HTTP call into a DescribeAnomalyDetectorsResponse. A non-success status goes to
 * throwDescribeAnomalyDetectorsError, which never returns. Otherwise the payload, if present,
 * fills a builder that is passed through correctErrors and then built.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DescribeAnomalyDetectorsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeAnomalyDetectorsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeAnomalyDetectorsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeAnomalyDetectorsResponse {
        if (!call.response.status.isSuccess()) throwDescribeAnomalyDetectorsError(context, call, payload)
        val builder = DescribeAnomalyDetectorsResponse.Builder()
        // A null payload skips body decoding, but the builder still goes through correctErrors and
        // build.
        if (payload != null) {
            deserializeDescribeAnomalyDetectorsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
