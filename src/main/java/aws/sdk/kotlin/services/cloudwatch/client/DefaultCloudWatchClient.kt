/*
 * Implements each operation by pairing its request with a matching generated serializer and
 * deserializer and passing the three to one private execute method. execute turns the input into a
 * smithy request builder and moves its method, path, headers and body into a java.net.http request
 * aimed at the configured endpoint. It then adds the protocol headers, sends the request and
 * suspends until the reply arrives. The reply's status, headers and bytes are wrapped back into
 * smithy types and given to the deserializer, which produces the response model. The only state
 * shared across calls is the single HttpClient made with the client; each call gets its own
 * context, serializer and deserializer, and no order of calls is required.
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
import aws.sdk.kotlin.services.cloudwatch.serde.AssociateDatasetKmsKeyOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.AssociateDatasetKmsKeyOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DeleteAlarmMuteRuleOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DeleteAlarmMuteRuleOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DeleteAlarmsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DeleteAlarmsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DeleteAnomalyDetectorOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DeleteAnomalyDetectorOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DeleteDashboardsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DeleteDashboardsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DescribeAlarmContributorsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DescribeAlarmContributorsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DescribeAlarmHistoryOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DescribeAlarmHistoryOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DescribeAlarmsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DescribeAlarmsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DescribeAnomalyDetectorsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DescribeAnomalyDetectorsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DisableAlarmActionsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DisableAlarmActionsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DisableInsightRulesOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DisableInsightRulesOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.DisassociateDatasetKmsKeyOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.DisassociateDatasetKmsKeyOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.EnableAlarmActionsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.EnableAlarmActionsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.EnableInsightRulesOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.EnableInsightRulesOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.GetAlarmMuteRuleOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.GetAlarmMuteRuleOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.GetDashboardOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.GetDashboardOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.GetDatasetOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.GetDatasetOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.GetInsightRuleReportOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.GetInsightRuleReportOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.GetOTelEnrichmentOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.GetOTelEnrichmentOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.ListAlarmMuteRulesOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.ListAlarmMuteRulesOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.ListDashboardsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.ListDashboardsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.ListManagedInsightRulesOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.ListManagedInsightRulesOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.ListMetricStreamsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.ListMetricStreamsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.ListMetricsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.ListMetricsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutAlarmMuteRuleOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutAlarmMuteRuleOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutAnomalyDetectorOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutAnomalyDetectorOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutCompositeAlarmOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutCompositeAlarmOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutDashboardOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutDashboardOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutInsightRuleOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutInsightRuleOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutLogAlarmOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutLogAlarmOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutMetricAlarmOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutMetricAlarmOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutMetricDataOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutMetricDataOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutMetricStreamOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.PutMetricStreamOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.StartMetricStreamsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.StartMetricStreamsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.StartOTelEnrichmentOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.StartOTelEnrichmentOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.StopMetricStreamsOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.StopMetricStreamsOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.StopOTelEnrichmentOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.StopOTelEnrichmentOperationSerializer
import aws.sdk.kotlin.services.cloudwatch.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.cloudwatch.serde.TagResourceOperationSerializer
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

/**
 * Created only by the companion's invoke in CloudWatchClient, with a Config that already holds an
 * endpoint, so execute never has to handle a missing one. Every operation method has the same
 * one-line shape and shares everything else through execute, so a change to how requests are sent
 * or replies are read is made once, there.
 */
internal class DefaultCloudWatchClient(override val config: CloudWatchClient.Config) : CloudWatchClient {
    /**
     * One JDK HttpClient per client, built with default settings and reused by every operation.
     * The JDK client is immutable once built and can carry many requests at the same time, so
     * concurrent suspending calls on one DefaultCloudWatchClient all go through this instance.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * Like every operation below, this builds a new serializer and deserializer on each call and
     * hands them to execute along with the request. The compiler ties the serializer to the
     * request type and the deserializer to the declared return type, so a pair taken from the
     * wrong operation fails to compile.
     */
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

    /**
     * execute reads the whole reply into one byte array before the deserializer sees it, so
     * however many entries this response holds, they are all in memory at once. The client makes
     * exactly one HTTP request per call.
     */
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

    /**
     * The serialized body is passed to the JDK as one byte array, so a large batch of data is
     * fully built in memory before sending. execute sends it once with no retry, and whatever
     * failure the exchange produces reaches the caller from this call.
     */
    override suspend fun putMetricData(input: PutMetricDataRequest): PutMetricDataResponse =
        execute(input, PutMetricDataOperationSerializer(), PutMetricDataOperationDeserializer())

    override suspend fun putMetricStream(input: PutMetricStreamRequest): PutMetricStreamResponse =
        execute(input, PutMetricStreamOperationSerializer(), PutMetricStreamOperationDeserializer())

    override suspend fun startMetricStreams(input: StartMetricStreamsRequest): StartMetricStreamsResponse =
        execute(input, StartMetricStreamsOperationSerializer(), StartMetricStreamsOperationDeserializer())

    override suspend fun startOTelEnrichment(input: StartOTelEnrichmentRequest): StartOTelEnrichmentResponse =
        execute(input, StartOTelEnrichmentOperationSerializer(), StartOTelEnrichmentOperationDeserializer())

    /**
     * This client keeps nothing between calls apart from its HttpClient, so a stop does not depend
     * on an earlier start through the same client instance, and operations may be called in any
     * order or at the same time.
     */
    override suspend fun stopMetricStreams(input: StopMetricStreamsRequest): StopMetricStreamsResponse =
        execute(input, StopMetricStreamsOperationSerializer(), StopMetricStreamsOperationDeserializer())

    override suspend fun stopOTelEnrichment(input: StopOTelEnrichmentRequest): StopOTelEnrichmentResponse =
        execute(input, StopOTelEnrichmentOperationSerializer(), StopOTelEnrichmentOperationDeserializer())

    /**
     * Last of the operations. The set of overrides in this class has to match the interface's
     * methods one for one, because the class is not abstract.
     */
    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse =
        execute(input, TagResourceOperationSerializer(), TagResourceOperationDeserializer())

    /**
     * Serializes the input, sends it, and deserializes what comes back, or throws the error it holds.
     */
    private suspend fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // A new context per call, handed to both the serializer and the deserializer, so anything
        // the serializer records in it is visible when the reply is read. Because no context is
        // shared, concurrent calls cannot see each other's attributes.
        val context = ExecutionContext()
        // The serializer returns a request builder carrying a method, URL, headers and body. Only
        // the path of its URL is used below, so scheme, host and port always come from
        // endpointUrl.
        val builder = serializer.serialize(context, input)
        val request = HttpRequest.newBuilder(URI.create(config.endpointUrl.trimEnd('/') + builder.url.path.encoded))
            .method(builder.method.name, HttpRequest.BodyPublishers.ofByteArray(builder.body.bytes()))
        // The serializer's headers are copied first and the protocol headers are added after them.
        // The JDK builder's header() adds a value rather than replacing one, so a name set in both
        // places is sent with both values. The JDK rejects restricted names such as Host or
        // Content-Length with IllegalArgumentException and sets those itself.
        builder.headers.entries().forEach { (name, value) -> request.header(name, value) }
        // The rpcv2Cbor protocol expects this header on every request; its value names the
        // protocol that the serializers encode.
        request.header("smithy-protocol", "rpc-v2-cbor")
        // Asks for a CBOR reply, matching the format that the protocol header announces.
        request.header("Accept", "application/cbor")
        // sendAsync returns a future, and await suspends the coroutine until the future completes
        // without holding a thread. If the coroutine is cancelled while waiting, await stops
        // waiting and cancels the future. A failure to connect or send is thrown from await before
        // any deserializer runs. Any HTTP status, 4xx and 5xx included, completes normally and
        // goes on to the deserializer.
        val sent = httpClient.sendAsync(request.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        // The whole reply as bytes. ofByteArray gives a zero-length array, never null, when the
        // reply has no body.
        val body = sent.body()
        // Rebuilds the JDK reply as a smithy HttpResponse, the type the deserializers read status
        // and headers from. Only the first value of each header name is kept: a reply carrying two
        // headers named x with values a and b keeps only a.
        val response = HttpResponse(
            HttpStatusCode(sent.statusCode()),
            Headers(sent.headers().map().mapValues { it.value.first() }),
            HttpBody.Bytes(body),
        )
        // takeIf turns a zero-length body into null, so an empty reply, such as a 200 with no
        // content, reaches the deserializer as null rather than as an empty array. HttpCall pairs
        // the request builder with the response so that the deserializer can look at both.
        return deserializer.deserialize(context, HttpCall(builder, response), body.takeIf { it.isNotEmpty() })
    }
}
