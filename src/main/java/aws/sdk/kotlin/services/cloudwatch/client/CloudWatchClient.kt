/*
 * Declares the client contract for the monitoring service and the way a client is built. A caller
 * passes a configuration block to the companion's invoke. The block runs against a fresh
 * Config.Builder, build() turns that builder into a read-only Config, and the Config goes to
 * DefaultCloudWatchClient, which implements every operation listed here. The endpoint check lives
 * in Config's constructor, so a client without an endpoint is never created and no operation can
 * run without one. Once built, a client keeps its Config for its whole life, and the builder is
 * not kept.
 */
package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.AssociateDatasetKmsKeyRequest
import aws.sdk.kotlin.services.cloudwatch.model.AssociateDatasetKmsKeyResponse
import aws.sdk.kotlin.services.cloudwatch.model.DeleteAlarmMuteRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.DeleteAlarmMuteRuleResponse
import aws.sdk.kotlin.services.cloudwatch.model.DeleteAlarmsRequest
import aws.sdk.kotlin.services.cloudwatch.model.DeleteAlarmsResponse
import aws.sdk.kotlin.services.cloudwatch.model.DeleteAnomalyDetectorRequest
import aws.sdk.kotlin.services.cloudwatch.model.DeleteAnomalyDetectorResponse
import aws.sdk.kotlin.services.cloudwatch.model.DeleteDashboardsRequest
import aws.sdk.kotlin.services.cloudwatch.model.DeleteDashboardsResponse
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmContributorsRequest
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmContributorsResponse
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmHistoryRequest
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmHistoryResponse
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsRequest
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsResponse
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAnomalyDetectorsRequest
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAnomalyDetectorsResponse
import aws.sdk.kotlin.services.cloudwatch.model.DisableAlarmActionsRequest
import aws.sdk.kotlin.services.cloudwatch.model.DisableAlarmActionsResponse
import aws.sdk.kotlin.services.cloudwatch.model.DisableInsightRulesRequest
import aws.sdk.kotlin.services.cloudwatch.model.DisableInsightRulesResponse
import aws.sdk.kotlin.services.cloudwatch.model.DisassociateDatasetKmsKeyRequest
import aws.sdk.kotlin.services.cloudwatch.model.DisassociateDatasetKmsKeyResponse
import aws.sdk.kotlin.services.cloudwatch.model.EnableAlarmActionsRequest
import aws.sdk.kotlin.services.cloudwatch.model.EnableAlarmActionsResponse
import aws.sdk.kotlin.services.cloudwatch.model.EnableInsightRulesRequest
import aws.sdk.kotlin.services.cloudwatch.model.EnableInsightRulesResponse
import aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleResponse
import aws.sdk.kotlin.services.cloudwatch.model.GetDashboardRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetDashboardResponse
import aws.sdk.kotlin.services.cloudwatch.model.GetDatasetRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetDatasetResponse
import aws.sdk.kotlin.services.cloudwatch.model.GetInsightRuleReportRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetInsightRuleReportResponse
import aws.sdk.kotlin.services.cloudwatch.model.GetOTelEnrichmentRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetOTelEnrichmentResponse
import aws.sdk.kotlin.services.cloudwatch.model.ListAlarmMuteRulesRequest
import aws.sdk.kotlin.services.cloudwatch.model.ListAlarmMuteRulesResponse
import aws.sdk.kotlin.services.cloudwatch.model.ListDashboardsRequest
import aws.sdk.kotlin.services.cloudwatch.model.ListDashboardsResponse
import aws.sdk.kotlin.services.cloudwatch.model.ListManagedInsightRulesRequest
import aws.sdk.kotlin.services.cloudwatch.model.ListManagedInsightRulesResponse
import aws.sdk.kotlin.services.cloudwatch.model.ListMetricStreamsRequest
import aws.sdk.kotlin.services.cloudwatch.model.ListMetricStreamsResponse
import aws.sdk.kotlin.services.cloudwatch.model.ListMetricsRequest
import aws.sdk.kotlin.services.cloudwatch.model.ListMetricsResponse
import aws.sdk.kotlin.services.cloudwatch.model.PutAlarmMuteRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutAlarmMuteRuleResponse
import aws.sdk.kotlin.services.cloudwatch.model.PutAnomalyDetectorRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutAnomalyDetectorResponse
import aws.sdk.kotlin.services.cloudwatch.model.PutCompositeAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutCompositeAlarmResponse
import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardResponse
import aws.sdk.kotlin.services.cloudwatch.model.PutInsightRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutInsightRuleResponse
import aws.sdk.kotlin.services.cloudwatch.model.PutLogAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutLogAlarmResponse
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricAlarmResponse
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricDataRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricDataResponse
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricStreamRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricStreamResponse
import aws.sdk.kotlin.services.cloudwatch.model.StartMetricStreamsRequest
import aws.sdk.kotlin.services.cloudwatch.model.StartMetricStreamsResponse
import aws.sdk.kotlin.services.cloudwatch.model.StartOTelEnrichmentRequest
import aws.sdk.kotlin.services.cloudwatch.model.StartOTelEnrichmentResponse
import aws.sdk.kotlin.services.cloudwatch.model.StopMetricStreamsRequest
import aws.sdk.kotlin.services.cloudwatch.model.StopMetricStreamsResponse
import aws.sdk.kotlin.services.cloudwatch.model.StopOTelEnrichmentRequest
import aws.sdk.kotlin.services.cloudwatch.model.StopOTelEnrichmentResponse
import aws.sdk.kotlin.services.cloudwatch.model.TagResourceRequest
import aws.sdk.kotlin.services.cloudwatch.model.TagResourceResponse

/**
 * A client for the monitoring service: one suspending call per operation, each sending its request over the
 * rpcv2Cbor protocol to [Config.endpointUrl].
 */
public interface CloudWatchClient {
    /**
     * The settings this client was built with. DefaultCloudWatchClient reads endpointUrl from it
     * on every call, and since Config holds only a val, what each call sees never changes after
     * construction.
     */
    public val config: Config

    /**
     * Each operation takes its own request model and suspends until the matching response model is
     * ready. DefaultCloudWatchClient overrides every one of these, so adding or removing an
     * operation here means doing the same there, or that class no longer compiles.
     */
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
        /**
         * apply runs the block with the fresh builder as receiver and returns that builder, so
         * build() sees whatever the block assigned. A block that sets nothing leaves endpointUrl
         * null, and construction throws IllegalArgumentException with the message "endpointUrl is
         * required" before any client exists.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): CloudWatchClient =
            DefaultCloudWatchClient(Config.Builder().apply(block).build())
    }

    /**
     * The private constructor means a Config comes only from Builder.build. endpointUrl is read
     * from the builder once, during construction, so assigning to the builder afterwards does not
     * change an existing Config.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * Where the service is, such as `http://127.0.0.1:8080`: there is no built-in host, so it is required.
         */
        public val endpointUrl: String = requireNotNull(builder.endpointUrl) { "endpointUrl is required" }

        /**
         * Mutable holder that the configuration block writes to; it lives only until build()
         * copies its value into a Config.
         */
        public class Builder {
            /**
             * Null means not set, and it is the only value the Config constructor rejects. Any
             * other string is accepted as is, and one that is not a valid URI fails only later,
             * when a call builds its request address with URI.create. Trailing slashes are
             * allowed, because each call trims them before adding the path.
             */
            public var endpointUrl: String? = null

            /**
             * Internal, so code outside this module cannot make a Config except through the
             * companion's invoke. It passes the builder itself, and the constructor does the null
             * check.
             */
            internal fun build(): Config = Config(this)
        }
    }
}
