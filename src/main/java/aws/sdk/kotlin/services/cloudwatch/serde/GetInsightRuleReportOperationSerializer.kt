/*
 * Builds the HTTP request for GetInsightRuleReport. The serializer class sets POST, a fixed
 * operation path and a CBOR content type, and takes its body from
 * serializeGetInsightRuleReportOperationBody. That function writes a CBOR map that holds only the
 * fields that are non-null on the input. Timestamps are written as epoch seconds, and Metrics is
 * written as an array of strings.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetInsightRuleReportRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

class GetInsightRuleReportOperationSerializer : HttpSerializer.NonStreaming<GetInsightRuleReportRequest> {
    override fun serialize(context: ExecutionContext, input: GetInsightRuleReportRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/GetInsightRuleReport"
        builder.body = serializeGetInsightRuleReportOperationBody(context, input)
        // A Content-Type already set on the builder is left as it is.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/**
 * The descriptors are local and rebuilt on every call, so nothing is shared between requests.
 */
internal fun serializeGetInsightRuleReportOperationBody(context: ExecutionContext, input: GetInsightRuleReportRequest): HttpBody {
    val serializer = CborSerializer()
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("EndTime"))
    val MAXCONTRIBUTORCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("MaxContributorCount"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Metrics"))
    val ORDERBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("OrderBy"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("Period"))
    val RULENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("RuleName"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StartTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetInsightRuleReportRequest"))
        field(ENDTIME_DESCRIPTOR)
        field(MAXCONTRIBUTORCOUNT_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
        field(ORDERBY_DESCRIPTOR)
        field(PERIOD_DESCRIPTOR)
        field(RULENAME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // EPOCH_SECONDS makes EndTime and StartTime go over the wire as seconds counts rather than
        // formatted strings.
        input.endTime?.let { field(ENDTIME_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        // Each field has its own null check, so an unset maxContributorCount or period omits the
        // key instead of sending zero.
        input.maxContributorCount?.let { field(MAXCONTRIBUTORCOUNT_DESCRIPTOR, it) }
        // A non-null but empty metrics list still writes a Metrics key with an empty array; only a
        // null list leaves the key out.
        input.metrics?.let { listField(METRICS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.orderBy?.let { field(ORDERBY_DESCRIPTOR, it) }
        input.period?.let { field(PERIOD_DESCRIPTOR, it) }
        input.ruleName?.let { field(RULENAME_DESCRIPTOR, it) }
        input.startTime?.let { field(STARTTIME_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
    }
    return serializer.toHttpBody()
}
