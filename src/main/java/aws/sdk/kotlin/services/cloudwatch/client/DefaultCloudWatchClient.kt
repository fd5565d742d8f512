package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.*
import aws.sdk.kotlin.services.cloudwatch.serde.*
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

internal class DefaultCloudWatchClient(override val config: CloudWatchClient.Config) : CloudWatchClient {
    private val httpClient = HttpClient.newHttpClient()

    override suspend fun associateDatasetKmsKey(input: AssociateDatasetKmsKeyRequest): AssociateDatasetKmsKeyResponse =
        execute(input, AssociateDatasetKmsKeyOperationSerializer(), AssociateDatasetKmsKeyOperationDeserializer())

    override suspend fun deleteAlarmMuteRule(input: DeleteAlarmMuteRuleRequest): DeleteAlarmMuteRuleResponse =
        execute(input, DeleteAlarmMuteRuleOperationSerializer(), DeleteAlarmMuteRuleOperationDeserializer())

    override suspend fun deleteAlarms(input: DeleteAlarmsRequest): DeleteAlarmsResponse =
        execute(input, DeleteAlarmsOperationSerializer(), DeleteAlarmsOperationDeserializer())

    override suspend fun deleteAnomalyDetector(input: DeleteAnomalyDetectorRequest): DeleteAnomalyDetectorResponse =
        execute(input, DeleteAnomalyDetectorOperationSerializer(), DeleteAnomalyDetectorOperationDeserializer())

    override suspend fun deleteDashboards(input: DeleteDashboardsRequest): DeleteDashboardsResponse =
        execute(input, DeleteDashboardsOperationSerializer(), DeleteDashboardsOperationDeserializer())

    override suspend fun describeAlarmContributors(input: DescribeAlarmContributorsRequest): DescribeAlarmContributorsResponse =
        execute(input, DescribeAlarmContributorsOperationSerializer(), DescribeAlarmContributorsOperationDeserializer())

    override suspend fun describeAlarmHistory(input: DescribeAlarmHistoryRequest): DescribeAlarmHistoryResponse =
        execute(input, DescribeAlarmHistoryOperationSerializer(), DescribeAlarmHistoryOperationDeserializer())

    override suspend fun describeAlarms(input: DescribeAlarmsRequest): DescribeAlarmsResponse =
        execute(input, DescribeAlarmsOperationSerializer(), DescribeAlarmsOperationDeserializer())

    override suspend fun describeAnomalyDetectors(input: DescribeAnomalyDetectorsRequest): DescribeAnomalyDetectorsResponse =
        execute(input, DescribeAnomalyDetectorsOperationSerializer(), DescribeAnomalyDetectorsOperationDeserializer())

    override suspend fun disableAlarmActions(input: DisableAlarmActionsRequest): DisableAlarmActionsResponse =
        execute(input, DisableAlarmActionsOperationSerializer(), DisableAlarmActionsOperationDeserializer())

    override suspend fun disableInsightRules(input: DisableInsightRulesRequest): DisableInsightRulesResponse =
        execute(input, DisableInsightRulesOperationSerializer(), DisableInsightRulesOperationDeserializer())

    override suspend fun disassociateDatasetKmsKey(input: DisassociateDatasetKmsKeyRequest): DisassociateDatasetKmsKeyResponse =
        execute(input, DisassociateDatasetKmsKeyOperationSerializer(), DisassociateDatasetKmsKeyOperationDeserializer())

    override suspend fun enableAlarmActions(input: EnableAlarmActionsRequest): EnableAlarmActionsResponse =
        execute(input, EnableAlarmActionsOperationSerializer(), EnableAlarmActionsOperationDeserializer())

    override suspend fun enableInsightRules(input: EnableInsightRulesRequest): EnableInsightRulesResponse =
        execute(input, EnableInsightRulesOperationSerializer(), EnableInsightRulesOperationDeserializer())

    override suspend fun getAlarmMuteRule(input: GetAlarmMuteRuleRequest): GetAlarmMuteRuleResponse =
        execute(input, GetAlarmMuteRuleOperationSerializer(), GetAlarmMuteRuleOperationDeserializer())

    override suspend fun getDashboard(input: GetDashboardRequest): GetDashboardResponse =
        execute(input, GetDashboardOperationSerializer(), GetDashboardOperationDeserializer())

    override suspend fun getDataset(input: GetDatasetRequest): GetDatasetResponse =
        execute(input, GetDatasetOperationSerializer(), GetDatasetOperationDeserializer())

    override suspend fun getInsightRuleReport(input: GetInsightRuleReportRequest): GetInsightRuleReportResponse =
        execute(input, GetInsightRuleReportOperationSerializer(), GetInsightRuleReportOperationDeserializer())

    override suspend fun getOTelEnrichment(input: GetOTelEnrichmentRequest): GetOTelEnrichmentResponse =
        execute(input, GetOTelEnrichmentOperationSerializer(), GetOTelEnrichmentOperationDeserializer())

    override suspend fun listAlarmMuteRules(input: ListAlarmMuteRulesRequest): ListAlarmMuteRulesResponse =
        execute(input, ListAlarmMuteRulesOperationSerializer(), ListAlarmMuteRulesOperationDeserializer())

    override suspend fun listDashboards(input: ListDashboardsRequest): ListDashboardsResponse =
        execute(input, ListDashboardsOperationSerializer(), ListDashboardsOperationDeserializer())

    override suspend fun listManagedInsightRules(input: ListManagedInsightRulesRequest): ListManagedInsightRulesResponse =
        execute(input, ListManagedInsightRulesOperationSerializer(), ListManagedInsightRulesOperationDeserializer())

    override suspend fun listMetricStreams(input: ListMetricStreamsRequest): ListMetricStreamsResponse =
        execute(input, ListMetricStreamsOperationSerializer(), ListMetricStreamsOperationDeserializer())

    override suspend fun listMetrics(input: ListMetricsRequest): ListMetricsResponse =
        execute(input, ListMetricsOperationSerializer(), ListMetricsOperationDeserializer())

    override suspend fun putAlarmMuteRule(input: PutAlarmMuteRuleRequest): PutAlarmMuteRuleResponse =
        execute(input, PutAlarmMuteRuleOperationSerializer(), PutAlarmMuteRuleOperationDeserializer())

    override suspend fun putAnomalyDetector(input: PutAnomalyDetectorRequest): PutAnomalyDetectorResponse =
        execute(input, PutAnomalyDetectorOperationSerializer(), PutAnomalyDetectorOperationDeserializer())

    override suspend fun putCompositeAlarm(input: PutCompositeAlarmRequest): PutCompositeAlarmResponse =
        execute(input, PutCompositeAlarmOperationSerializer(), PutCompositeAlarmOperationDeserializer())

    override suspend fun putDashboard(input: PutDashboardRequest): PutDashboardResponse =
        execute(input, PutDashboardOperationSerializer(), PutDashboardOperationDeserializer())

    override suspend fun putInsightRule(input: PutInsightRuleRequest): PutInsightRuleResponse =
        execute(input, PutInsightRuleOperationSerializer(), PutInsightRuleOperationDeserializer())

    override suspend fun putLogAlarm(input: PutLogAlarmRequest): PutLogAlarmResponse =
        execute(input, PutLogAlarmOperationSerializer(), PutLogAlarmOperationDeserializer())

    override suspend fun putMetricAlarm(input: PutMetricAlarmRequest): PutMetricAlarmResponse =
        execute(input, PutMetricAlarmOperationSerializer(), PutMetricAlarmOperationDeserializer())

    override suspend fun putMetricData(input: PutMetricDataRequest): PutMetricDataResponse =
        execute(input, PutMetricDataOperationSerializer(), PutMetricDataOperationDeserializer())

    override suspend fun putMetricStream(input: PutMetricStreamRequest): PutMetricStreamResponse =
        execute(input, PutMetricStreamOperationSerializer(), PutMetricStreamOperationDeserializer())

    override suspend fun startMetricStreams(input: StartMetricStreamsRequest): StartMetricStreamsResponse =
        execute(input, StartMetricStreamsOperationSerializer(), StartMetricStreamsOperationDeserializer())

    override suspend fun startOTelEnrichment(input: StartOTelEnrichmentRequest): StartOTelEnrichmentResponse =
        execute(input, StartOTelEnrichmentOperationSerializer(), StartOTelEnrichmentOperationDeserializer())

    override suspend fun stopMetricStreams(input: StopMetricStreamsRequest): StopMetricStreamsResponse =
        execute(input, StopMetricStreamsOperationSerializer(), StopMetricStreamsOperationDeserializer())

    override suspend fun stopOTelEnrichment(input: StopOTelEnrichmentRequest): StopOTelEnrichmentResponse =
        execute(input, StopOTelEnrichmentOperationSerializer(), StopOTelEnrichmentOperationDeserializer())

    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse =
        execute(input, TagResourceOperationSerializer(), TagResourceOperationDeserializer())

    /**
     * Serializes the input, sends it, and deserializes what comes back, or throws the error it holds.
     */
    private suspend fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        val builder = serializer.serialize(context, input)
        val request = HttpRequest.newBuilder(URI.create(config.endpointUrl.trimEnd('/') + builder.url.path.encoded))
            .method(builder.method.name, HttpRequest.BodyPublishers.ofByteArray(builder.body.bytes()))
        builder.headers.entries().forEach { (name, value) -> request.header(name, value) }
        request.header("smithy-protocol", "rpc-v2-cbor")
        request.header("Accept", "application/cbor")
        val sent = httpClient.sendAsync(request.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val body = sent.body()
        val response = HttpResponse(
            HttpStatusCode(sent.statusCode()),
            Headers(sent.headers().map().mapValues { it.value.first() }),
            HttpBody.Bytes(body),
        )
        return deserializer.deserialize(context, HttpCall(builder, response), body.takeIf { it.isNotEmpty() })
    }
}
