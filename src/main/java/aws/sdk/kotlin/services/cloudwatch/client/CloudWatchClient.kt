package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.*

/**
 * A client for the monitoring service: one suspending call per operation, each sending its request over the
 * rpcv2Cbor protocol to [Config.endpointUrl].
 */
public interface CloudWatchClient {
    public val config: Config

    public suspend fun associateDatasetKmsKey(input: AssociateDatasetKmsKeyRequest): AssociateDatasetKmsKeyResponse
    public suspend fun deleteAlarmMuteRule(input: DeleteAlarmMuteRuleRequest): DeleteAlarmMuteRuleResponse
    public suspend fun deleteAlarms(input: DeleteAlarmsRequest): DeleteAlarmsResponse
    public suspend fun deleteAnomalyDetector(input: DeleteAnomalyDetectorRequest): DeleteAnomalyDetectorResponse
    public suspend fun deleteDashboards(input: DeleteDashboardsRequest): DeleteDashboardsResponse
    public suspend fun describeAlarmContributors(input: DescribeAlarmContributorsRequest): DescribeAlarmContributorsResponse
    public suspend fun describeAlarmHistory(input: DescribeAlarmHistoryRequest): DescribeAlarmHistoryResponse
    public suspend fun describeAlarms(input: DescribeAlarmsRequest): DescribeAlarmsResponse
    public suspend fun describeAnomalyDetectors(input: DescribeAnomalyDetectorsRequest): DescribeAnomalyDetectorsResponse
    public suspend fun disableAlarmActions(input: DisableAlarmActionsRequest): DisableAlarmActionsResponse
    public suspend fun disableInsightRules(input: DisableInsightRulesRequest): DisableInsightRulesResponse
    public suspend fun disassociateDatasetKmsKey(input: DisassociateDatasetKmsKeyRequest): DisassociateDatasetKmsKeyResponse
    public suspend fun enableAlarmActions(input: EnableAlarmActionsRequest): EnableAlarmActionsResponse
    public suspend fun enableInsightRules(input: EnableInsightRulesRequest): EnableInsightRulesResponse
    public suspend fun getAlarmMuteRule(input: GetAlarmMuteRuleRequest): GetAlarmMuteRuleResponse
    public suspend fun getDashboard(input: GetDashboardRequest): GetDashboardResponse
    public suspend fun getDataset(input: GetDatasetRequest): GetDatasetResponse
    public suspend fun getInsightRuleReport(input: GetInsightRuleReportRequest): GetInsightRuleReportResponse
    public suspend fun getOTelEnrichment(input: GetOTelEnrichmentRequest): GetOTelEnrichmentResponse
    public suspend fun listAlarmMuteRules(input: ListAlarmMuteRulesRequest): ListAlarmMuteRulesResponse
    public suspend fun listDashboards(input: ListDashboardsRequest): ListDashboardsResponse
    public suspend fun listManagedInsightRules(input: ListManagedInsightRulesRequest): ListManagedInsightRulesResponse
    public suspend fun listMetricStreams(input: ListMetricStreamsRequest): ListMetricStreamsResponse
    public suspend fun listMetrics(input: ListMetricsRequest): ListMetricsResponse
    public suspend fun putAlarmMuteRule(input: PutAlarmMuteRuleRequest): PutAlarmMuteRuleResponse
    public suspend fun putAnomalyDetector(input: PutAnomalyDetectorRequest): PutAnomalyDetectorResponse
    public suspend fun putCompositeAlarm(input: PutCompositeAlarmRequest): PutCompositeAlarmResponse
    public suspend fun putDashboard(input: PutDashboardRequest): PutDashboardResponse
    public suspend fun putInsightRule(input: PutInsightRuleRequest): PutInsightRuleResponse
    public suspend fun putLogAlarm(input: PutLogAlarmRequest): PutLogAlarmResponse
    public suspend fun putMetricAlarm(input: PutMetricAlarmRequest): PutMetricAlarmResponse
    public suspend fun putMetricData(input: PutMetricDataRequest): PutMetricDataResponse
    public suspend fun putMetricStream(input: PutMetricStreamRequest): PutMetricStreamResponse
    public suspend fun startMetricStreams(input: StartMetricStreamsRequest): StartMetricStreamsResponse
    public suspend fun startOTelEnrichment(input: StartOTelEnrichmentRequest): StartOTelEnrichmentResponse
    public suspend fun stopMetricStreams(input: StopMetricStreamsRequest): StopMetricStreamsResponse
    public suspend fun stopOTelEnrichment(input: StopOTelEnrichmentRequest): StopOTelEnrichmentResponse
    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse

    public companion object {
        public operator fun invoke(block: Config.Builder.() -> Unit): CloudWatchClient =
            DefaultCloudWatchClient(Config.Builder().apply(block).build())
    }

    public class Config private constructor(builder: Builder) {
        /**
         * Where the service is, such as `http://127.0.0.1:8080`: there is no built-in host, so it is required.
         */
        public val endpointUrl: String = requireNotNull(builder.endpointUrl) { "endpointUrl is required" }

        public class Builder {
            public var endpointUrl: String? = null

            internal fun build(): Config = Config(this)
        }
    }
}
