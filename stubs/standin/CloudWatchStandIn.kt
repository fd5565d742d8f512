// A plain stand-in for the monitoring service, a managed server that can't be had here. It speaks the service's
// rpcv2Cbor protocol on 127.0.0.1, keeps in memory what it is sent, and answers from that.
package standin

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator
import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.util.UUID

private const val OPERATION_PATH = "/service/GraniteServiceVersion20100801/operation/"
private const val NAMESPACE = "com.amazonaws.cloudwatch"
private const val ACCOUNT = "000000000000"
private const val ARN_PREFIX = "arn:aws:cloudwatch:us-east-1:$ACCOUNT:"

/**
 * Error codes whose message goes under `Message`; the others' goes under `message`, as their deserializers read.
 */
private val UPPER_MESSAGE_ERRORS = setOf(
    "ResourceNotFoundException", "LimitExceededException", "ConflictException",
    "ConcurrentModificationException", "KmsKeyNotFoundException", "KmsKeyDisabledException",
)

/**
 * An error answer: [status], and a body of `__type`, the message and [members].
 */
class ServiceError(val code: String, message: String, val status: Int = 400, val members: Map<String, Any?> = emptyMap()) :
    Exception(message)

private typealias Request = Map<String, Any?>

private fun Request.string(name: String): String? = this[name] as String?

@Suppress("UNCHECKED_CAST")
private fun Request.list(name: String): List<Any?>? = this[name] as List<Any?>?

private fun Request.strings(name: String): List<String>? = list(name)?.map { it as String }

@Suppress("UNCHECKED_CAST")
private fun Request.maps(name: String): List<Request> = list(name).orEmpty().map { it as Request }

/**
 * A timestamp as the protocol sends it: epoch seconds under CBOR tag 1, which reads back as a number.
 */
private fun Request.instant(name: String): Instant? =
    (this[name] as Number?)?.let { Instant.ofEpochMilli(Math.round(it.toDouble() * 1000)) }

/**
 * Dimensions as a set of name/value pairs: their order does not tell two metrics apart.
 */
private fun dimensionSet(dimensions: List<Request>): Set<Pair<Any?, Any?>> = dimensions.map { it["Name"] to it["Value"] }.toSet()

private fun Request.dimensions(): Set<Pair<Any?, Any?>> = dimensionSet(maps("Dimensions"))

/**
 * A kept resource that TagResource finds by its ARN.
 */
private interface Tagged {
    val arn: Any?
    var tags: List<Any?>
}

class CloudWatchStandIn {
    private val mapper = CBORMapper().registerModule(
        SimpleModule().addSerializer(Instant::class.java, object : StdSerializer<Instant>(Instant::class.java) {
            override fun serialize(value: Instant, gen: JsonGenerator, provider: SerializerProvider) {
                (gen as CBORGenerator).writeTag(1)
                gen.writeNumber(value.toEpochMilli() / 1000.0)
            }
        }),
    )
    private val json = ObjectMapper()
    private var server: HttpServer? = null

    private class Dashboard(val name: String, val body: String, val lastModified: Instant, override var tags: List<Any?>) : Tagged {
        override val arn = "arn:aws:cloudwatch::$ACCOUNT:dashboard/$name"
    }

    private val dashboards = sortedMapOf<String, Dashboard>()

    /**
     * A metric as recorded by PutMetricData, with its points, time to value.
     */
    private class RecordedMetric(val namespace: String, val name: String, val dimensions: List<Request>) {
        val points = mutableListOf<Pair<Instant, Double>>()

        fun isOf(namespace: Any?, name: Any?, dimensions: Set<Pair<Any?, Any?>>) =
            namespace == this.namespace && name == this.name && dimensions == dimensionSet(this.dimensions)
    }

    private val metrics = mutableListOf<RecordedMetric>()

    /**
     * An alarm of any type: its members as the service describes them, under their wire names.
     */
    private class Alarm(val type: String, val members: MutableMap<String, Any?>, override var tags: List<Any?>) : Tagged {
        val name get() = members["AlarmName"] as String
        override val arn get() = members["AlarmArn"]
    }

    private val alarms = sortedMapOf<String, Alarm>()
    private val history = mutableListOf<Map<String, Any?>>()

    /**
     * A mute rule: its members under their wire names, and its tags.
     */
    private class MuteRule(val members: Map<String, Any?>, override var tags: List<Any?>) : Tagged {
        override val arn get() = members["AlarmMuteRuleArn"]
    }

    private val muteRules = sortedMapOf<String, MuteRule>()

    /**
     * An anomaly detector: its members as DescribeAnomalyDetectors answers them.
     */
    private class Detector(val identity: Any?, val members: Map<String, Any?>)

    private val detectors = mutableListOf<Detector>()

    private class InsightRule(val name: String, val definition: Map<*, *>, var state: String, override var tags: List<Any?>) : Tagged {
        override val arn = "${ARN_PREFIX}insight-rule/$name"
    }

    private val insightRules = sortedMapOf<String, InsightRule>()

    /**
     * A metric stream: its entry as ListMetricStreams answers it, and its tags.
     */
    private class MetricStream(val entry: MutableMap<String, Any?>, override var tags: List<Any?>) : Tagged {
        override val arn get() = entry["Arn"]
    }

    private val metricStreams = sortedMapOf<String, MetricStream>()

    /**
     * The KMS key ARN each dataset keeps, by its identifier.
     */
    private val datasetKeys = mutableMapOf<String, String>()
    private var otelEnrichment = "Stopped"

    /**
     * Starts listening on 127.0.0.1 at [port], or at a free port for 0, and returns the port it is bound to.
     */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val (status, body) = try {
            if (exchange.requestMethod != "POST" || !path.startsWith(OPERATION_PATH)) {
                throw ServiceError("UnknownOperationException", "no operation at $path", 404)
            }
            val bytes = exchange.requestBody.readBytes()

            @Suppress("UNCHECKED_CAST")
            val request = if (bytes.isEmpty()) emptyMap() else mapper.readValue(bytes, Map::class.java) as Request
            200 to synchronized(this) { operation(path.removePrefix(OPERATION_PATH), request) }
        } catch (e: ServiceError) {
            exchange.responseHeaders.add("x-amzn-query-error", "${e.code};Sender")
            val key = if (e.code in UPPER_MESSAGE_ERRORS) "Message" else "message"
            e.status to mapOf("__type" to "$NAMESPACE#${e.code}", key to e.message) + e.members
        }
        val out = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/cbor")
        exchange.responseHeaders.add("smithy-protocol", "rpc-v2-cbor")
        exchange.responseHeaders.add("x-amzn-requestid", UUID.randomUUID().toString())
        exchange.sendResponseHeaders(status, out.size.toLong())
        exchange.responseBody.write(out)
    }

    private fun operation(name: String, request: Request): Map<String, Any?> = when (name) {
        "PutDashboard" -> putDashboard(request)
        "GetDashboard" -> getDashboard(request)
        "ListDashboards" -> listDashboards(request)
        "DeleteDashboards" -> deleteDashboards(request)
        "PutMetricData" -> putMetricData(request)
        "ListMetrics" -> listMetrics(request)
        "DescribeAlarms" -> describeAlarms(request)
        "DeleteAlarms" -> deleteAlarms(request)
        "EnableAlarmActions" -> setActionsEnabled(request, true)
        "DisableAlarmActions" -> setActionsEnabled(request, false)
        "DescribeAlarmHistory" -> describeAlarmHistory(request)
        "DescribeAlarmContributors" -> describeAlarmContributors(request)
        "PutMetricAlarm", "PutCompositeAlarm", "PutLogAlarm" -> {
            // Composite and log alarms are stored here but never evaluated. Only PutMetricData
            // crossing a metric alarm's threshold changes the state of any alarm. The real service
            // evaluates a composite alarm's rule against the states of its children.
            putAlarm(name.removePrefix("Put"), request)
            emptyMap()
        }
        "PutAlarmMuteRule" -> putAlarmMuteRule(request)
        "GetAlarmMuteRule" -> getAlarmMuteRule(request)
        "ListAlarmMuteRules" -> listAlarmMuteRules(request)
        "DeleteAlarmMuteRule" -> deleteAlarmMuteRule(request)
        "PutAnomalyDetector" -> putAnomalyDetector(request)
        "DescribeAnomalyDetectors" -> describeAnomalyDetectors(request)
        "DeleteAnomalyDetector" -> deleteAnomalyDetector(request)
        "PutInsightRule" -> putInsightRule(request)
        "EnableInsightRules" -> setInsightRuleState(request, "ENABLED")
        "DisableInsightRules" -> setInsightRuleState(request, "DISABLED")
        "GetInsightRuleReport" -> getInsightRuleReport(request)
        "ListManagedInsightRules" -> listManagedInsightRules(request)
        "TagResource" -> tagResource(request)
        "PutMetricStream" -> putMetricStream(request)
        "ListMetricStreams" -> mapOf("Entries" to metricStreams.values.map { it.entry })
        "StartMetricStreams" -> setMetricStreamState(request, "running")
        "StopMetricStreams" -> setMetricStreamState(request, "stopped")
        "AssociateDatasetKmsKey" -> associateDatasetKmsKey(request)
        "DisassociateDatasetKmsKey" -> {
            datasetKeys.remove(request.string("DatasetIdentifier"))
            emptyMap()
        }
        "GetDataset" -> getDataset(request)
        "StartOTelEnrichment", "StopOTelEnrichment" -> {
            otelEnrichment = if (name.startsWith("Start")) "Running" else "Stopped"
            emptyMap()
        }
        "GetOTelEnrichment" -> mapOf("Status" to otelEnrichment)
        else -> throw ServiceError("UnknownOperationException", "the stand-in has no operation $name", 404)
    }

    private fun dashboard(name: String?): Dashboard =
        dashboards[name] ?: throw ServiceError("DashboardNotFoundError", "Dashboard $name does not exist", 404)

    private fun putDashboard(request: Request): Map<String, Any?> {
        val name = request.string("DashboardName")!!
        val body = request.string("DashboardBody").orEmpty()
        // Only checks that the body parses as a JSON object, so a saved dashboard always gets an
        // empty list of validation messages. The real PutDashboard also checks the widgets inside
        // the body, and it can save a dashboard while still returning warnings about it.
        val isObject = runCatching { json.readTree(body).isObject }.getOrDefault(false)
        if (!isObject) {
            val problem = "The dashboard body must be a JSON object"
            throw ServiceError(
                "DashboardInvalidInputError", problem,
                members = mapOf("dashboardValidationMessages" to listOf(mapOf("DataPath" to "", "Message" to problem))),
            )
        }
        dashboards[name] = Dashboard(name, body, Instant.now(), request.list("Tags").orEmpty())
        return mapOf("DashboardValidationMessages" to emptyList<Any>())
    }

    private fun getDashboard(request: Request): Map<String, Any?> {
        val dashboard = dashboard(request.string("DashboardName"))
        return mapOf("DashboardArn" to dashboard.arn, "DashboardBody" to dashboard.body, "DashboardName" to dashboard.name)
    }

    /**
     * Returns every matching dashboard in one answer and never reads or returns a NextToken. The
     * real ListDashboards splits long results into pages.
     */
    private fun listDashboards(request: Request): Map<String, Any?> {
        val prefix = request.string("DashboardNamePrefix").orEmpty()
        val entries = dashboards.values.filter { it.name.startsWith(prefix) }.map {
            mapOf(
                "DashboardName" to it.name, "DashboardArn" to it.arn,
                "LastModified" to it.lastModified, "Size" to it.body.toByteArray().size.toLong(),
            )
        }
        return mapOf("DashboardEntries" to entries)
    }

    private fun deleteDashboards(request: Request): Map<String, Any?> {
        val names = request.strings("DashboardNames").orEmpty()
        names.forEach { dashboard(it) }
        names.forEach { dashboards.remove(it) }
        return emptyMap()
    }

    private fun putMetricData(request: Request): Map<String, Any?> {
        val namespace = request.string("Namespace") ?: missing("Namespace")
        val now = Instant.now()
        val data = request.maps("MetricData") + request.maps("EntityMetricData").flatMap { it.maps("MetricData") }
        val touched = mutableSetOf<RecordedMetric>()
        for (datum in data) {
            val metric = metrics.find { it.isOf(namespace, datum["MetricName"], datum.dimensions()) }
                ?: RecordedMetric(namespace, datum.string("MetricName")!!, datum.maps("Dimensions")).also { metrics.add(it) }
            // Any timestamp is accepted as sent. The real service rejects data points dated too
            // far in the past or too far in the future.
            val time = datum.instant("Timestamp") ?: now
            val statistics = datum["StatisticValues"] as Request?
            val values = when {
                datum["Value"] != null -> listOf((datum["Value"] as Number).toDouble())
                // Each value becomes one point, and a Counts list is never read. The real service
                // weights each value by its matching count. A datum that has Value keeps only
                // Value here, even if it also has Values.
                datum["Values"] != null -> datum.list("Values")!!.map { (it as Number).toDouble() }
                // A statistic set becomes one point at its mean, Sum divided by SampleCount.
                // Minimum and Maximum are dropped, and the sample count is not kept. The real
                // service stores the whole statistic set.
                statistics != null -> listOf((statistics["Sum"] as Number).toDouble() / (statistics["SampleCount"] as Number).toDouble())
                else -> emptyList()
            }
            values.forEach { metric.points.add(time to it) }
            touched.add(metric)
        }
        touched.forEach { evaluate(it) }
        return emptyMap()
    }

    /**
     * Sets the state of the metric alarms on [metric] from its newest value against their thresholds.
     */
    private fun evaluate(metric: RecordedMetric) {
        // Judges each matching alarm at once, on the single newest point alone. The real service
        // evaluates alarms on a schedule over Period and EvaluationPeriods, applying Statistic,
        // DatapointsToAlarm and TreatMissingData; none of those members is read here.
        val (time, value) = metric.points.maxByOrNull { it.first } ?: return
        for (alarm in alarms.values.filter { it.type == "MetricAlarm" }) {
            val members = alarm.members
            if (!metric.isOf(members["Namespace"], members["MetricName"], members.dimensions())) continue
            val threshold = (members["Threshold"] as Number?)?.toDouble() ?: continue
            // Only these four operators are judged. An alarm with any other operator, such as the
            // anomaly-band ones the real service accepts, keeps its state whatever data arrives.
            val (breaching, relation) = when (members["ComparisonOperator"]) {
                "GreaterThanOrEqualToThreshold" -> (value >= threshold) to "greater than or equal to"
                "GreaterThanThreshold" -> (value > threshold) to "greater than"
                "LessThanThreshold" -> (value < threshold) to "less than"
                "LessThanOrEqualToThreshold" -> (value <= threshold) to "less than or equal to"
                else -> continue
            }
            val state = if (breaching) "ALARM" else "OK"
            val reason = "Threshold Crossed: 1 datapoint [$value (${time})] was ${if (breaching) "" else "not "}$relation the threshold ($threshold)."
            transition(alarm, state, reason)
        }
    }

    private fun transition(alarm: Alarm, state: String, reason: String) {
        val old = alarm.members["StateValue"]
        if (old == state) return
        val now = Instant.now()
        alarm.members += mapOf(
            "StateValue" to state, "StateReason" to reason,
            "StateTransitionedTimestamp" to now, "StateUpdatedTimestamp" to now,
        )
        val data = mapOf(
            "version" to "1.0",
            "oldState" to mapOf("stateValue" to old),
            "newState" to mapOf("stateValue" to state, "stateReason" to reason),
        )
        // A state change only adds a history item. No alarm, OK or insufficient-data action is
        // ever sent, whatever ActionsEnabled holds, unlike the real service.
        record(alarm, "StateUpdate", "Alarm updated from $old to $state", json.writeValueAsString(data))
    }

    private fun record(alarm: Alarm, type: String, summary: String, data: String) {
        history += mapOf(
            "AlarmName" to alarm.name, "AlarmType" to alarm.type, "Timestamp" to Instant.now(),
            "HistoryItemType" to type, "HistorySummary" to summary, "HistoryData" to data,
        )
    }

    private fun listMetrics(request: Request): Map<String, Any?> {
        val filters = request.maps("Dimensions")
        val owner = request.string("OwningAccount")
        val found = metrics.filter { metric ->
            request["Namespace"].let { it == null || it == metric.namespace } &&
                request["MetricName"].let { it == null || it == metric.name } &&
                (owner == null || owner == ACCOUNT) &&
                filters.all { filter ->
                    metric.dimensions.any { it["Name"] == filter["Name"] && (filter["Value"] == null || it["Value"] == filter["Value"]) }
                }
        }
        val answer = mutableMapOf<String, Any?>(
            "Metrics" to found.map { mapOf("Namespace" to it.namespace, "MetricName" to it.name, "Dimensions" to it.dimensions) },
        )
        if (request["IncludeLinkedAccounts"] == true) answer["OwningAccounts"] = found.map { ACCOUNT }
        return answer
    }

    /**
     * Creates or replaces the alarm named in [request], of [type], keeping its members but Tags.
     */
    private fun putAlarm(type: String, request: Request) {
        val name = request.string("AlarmName")!!
        val now = Instant.now()
        val members = request.toMutableMap()
        val tags = members.remove("Tags") as List<Any?>?
        members["AlarmArn"] = "${ARN_PREFIX}alarm:$name"
        // Every put resets the state, so updating an existing alarm puts it back to
        // INSUFFICIENT_DATA. The real PutMetricAlarm leaves an existing alarm's state unchanged
        // when it updates the alarm.
        members["StateValue"] = "INSUFFICIENT_DATA"
        members["StateReason"] = "Unchecked: Initial alarm creation"
        members.putIfAbsent("ActionsEnabled", true)
        members["AlarmConfigurationUpdatedTimestamp"] = now
        members["StateUpdatedTimestamp"] = now
        members["StateTransitionedTimestamp"] = now
        val old = alarms[name]
        // Tags sent with an update replace the alarm's old tags. The real service ignores Tags
        // when updating an existing alarm and changes tags only through TagResource.
        val alarm = Alarm(type, members, tags ?: old?.tags.orEmpty())
        alarms[name] = alarm
        val verb = if (old == null) "created" else "updated"
        record(alarm, "ConfigurationUpdate", "Alarm \"$name\" $verb", json.writeValueAsString(mapOf("type" to verb, "version" to "1.0")))
    }

    /**
     * The alarms a composite alarm's rule names, as in `ALARM("cpu") OR OK(disk)`.
     */
    private fun children(composite: Alarm): Set<String> =
        Regex("""\b(?:ALARM|OK|INSUFFICIENT_DATA)\(\s*"?([^")]+?)"?\s*\)""")
            .findAll(composite.members["AlarmRule"] as String? ?: "")
            .map { it.groupValues[1].removePrefix("${ARN_PREFIX}alarm:") }
            .toSet()

    private fun describeAlarms(request: Request): Map<String, Any?> {
        val types = request.strings("AlarmTypes") ?: listOf("MetricAlarm")
        val names = request.strings("AlarmNames")
        val prefix = request.string("AlarmNamePrefix")
        val state = request.string("StateValue")
        val actionPrefix = request.string("ActionPrefix")
        val children = request.string("ChildrenOfAlarmName")?.let { name -> alarms[name]?.let { children(it) }.orEmpty() }
        val parentsOf = request.string("ParentsOfAlarmName")
        val found = alarms.values.filter { alarm ->
            val members = alarm.members
            alarm.type in types &&
                (children == null || alarm.name in children) &&
                (parentsOf == null || alarm.type == "CompositeAlarm" && parentsOf in children(alarm)) &&
                (names == null || alarm.name in names) &&
                (prefix == null || alarm.name.startsWith(prefix)) &&
                (state == null || members["StateValue"] == state) &&
                (actionPrefix == null || listOf("AlarmActions", "OKActions", "InsufficientDataActions")
                    .flatMap { members.strings(it).orEmpty() }.any { it.startsWith(actionPrefix) })
        }
        // Every match is returned in one answer, and MaxRecords and NextToken are not read. The
        // real DescribeAlarms pages its results.
        return mapOf(
            "MetricAlarms" to found.filter { it.type == "MetricAlarm" }.map { it.members },
            "CompositeAlarms" to found.filter { it.type == "CompositeAlarm" }.map { it.members },
            "LogAlarms" to found.filter { it.type == "LogAlarm" }.map { it.members },
        )
    }

    private fun alarm(name: String?, code: String = "ResourceNotFound"): Alarm =
        alarms[name] ?: throw ServiceError(code, "Alarm $name does not exist", 404)

    private fun deleteAlarms(request: Request): Map<String, Any?> {
        val names = request.strings("AlarmNames").orEmpty()
        names.forEach { alarm(it) }
        names.forEach { alarms.remove(it) }
        return emptyMap()
    }

    private fun setActionsEnabled(request: Request, enabled: Boolean): Map<String, Any?> {
        request.strings("AlarmNames").orEmpty().forEach { alarms[it]?.members?.set("ActionsEnabled", enabled) }
        return emptyMap()
    }

    private fun describeAlarmHistory(request: Request): Map<String, Any?> {
        val start = request.instant("StartDate")
        val end = request.instant("EndDate")
        val types = request.strings("AlarmTypes")
        val items = history.filter { item ->
            val time = item["Timestamp"] as Instant
            request["AlarmName"].let { it == null || it == item["AlarmName"] } &&
                (types == null || item["AlarmType"] in types) &&
                request["HistoryItemType"].let { it == null || it == item["HistoryItemType"] } &&
                (start == null || time >= start) && (end == null || time <= end)
        }
        val ordered = if (request["ScanBy"] == "TimestampAscending") items else items.reversed()
        return mapOf("AlarmHistoryItems" to ordered)
    }

    private fun describeAlarmContributors(request: Request): Map<String, Any?> {
        val alarm = alarm(request.string("AlarmName"), "ResourceNotFoundException")
        val members = alarm.members
        val contributors = if (members["StateValue"] != "ALARM") emptyList() else {
            val attributes = members.maps("Dimensions").associate { it["Name"] to it["Value"] }
            listOf(
                mapOf(
                    "ContributorId" to attributes.entries.joinToString(",") { "${it.key}=${it.value}" },
                    "ContributorAttributes" to attributes,
                    "StateReason" to members["StateReason"],
                    "StateTransitionedTimestamp" to members["StateTransitionedTimestamp"],
                ),
            )
        }
        return mapOf("AlarmContributors" to contributors)
    }

    private fun muteRule(name: String?): MuteRule =
        muteRules[name] ?: throw ServiceError("ResourceNotFoundException", "Alarm mute rule $name does not exist", 404)

    /**
     * A rule is scheduled before its StartDate, expired after its ExpireDate and active in between.
     */
    private fun status(rule: MuteRule): String {
        val now = Instant.now()
        return when {
            (rule.members["ExpireDate"] as Instant?)?.isBefore(now) == true -> "EXPIRED"
            (rule.members["StartDate"] as Instant?)?.isAfter(now) == true -> "SCHEDULED"
            else -> "ACTIVE"
        }
    }

    private fun putAlarmMuteRule(request: Request): Map<String, Any?> {
        val name = request.string("Name")!!
        val members = request.toMutableMap()
        val tags = members.remove("Tags") as List<Any?>?
        request.instant("StartDate")?.let { members["StartDate"] = it }
        request.instant("ExpireDate")?.let { members["ExpireDate"] = it }
        members["AlarmMuteRuleArn"] = "${ARN_PREFIX}alarm-mute-rule:$name"
        members["LastUpdatedTimestamp"] = Instant.now()
        muteRules[name] = MuteRule(members, tags ?: muteRules[name]?.tags.orEmpty())
        return emptyMap()
    }

    private fun getAlarmMuteRule(request: Request): Map<String, Any?> {
        val rule = muteRule(request.string("AlarmMuteRuleName"))
        return rule.members + ("Status" to status(rule))
    }

    private fun listAlarmMuteRules(request: Request): Map<String, Any?> {
        val alarm = request.string("AlarmName")
        val statuses = request.strings("Statuses")
        val summaries = muteRules.values.filter { rule ->
            @Suppress("UNCHECKED_CAST")
            val targets = (rule.members["MuteTargets"] as Request?)?.strings("AlarmNames").orEmpty()
            (alarm == null || alarm in targets) && (statuses == null || status(rule) in statuses)
        }.map { rule ->
            mapOf(
                "AlarmMuteRuleArn" to rule.members["AlarmMuteRuleArn"], "ExpireDate" to rule.members["ExpireDate"],
                "Status" to status(rule), "LastUpdatedTimestamp" to rule.members["LastUpdatedTimestamp"],
            ).filterValues { it != null }
        }
        return mapOf("AlarmMuteRuleSummaries" to summaries)
    }

    private fun deleteAlarmMuteRule(request: Request): Map<String, Any?> {
        val name = request.string("AlarmMuteRuleName")
        muteRule(name)
        muteRules.remove(name)
        return emptyMap()
    }

    /**
     * A detector's single-metric members, from SingleMetricAnomalyDetector or from the older top-level ones.
     */
    private fun singleMetric(request: Request): Request? {
        @Suppress("UNCHECKED_CAST")
        val single = request["SingleMetricAnomalyDetector"] as Request?
            ?: request.filterKeys { it in setOf("Namespace", "MetricName", "Dimensions", "Stat") }.takeIf { it.isNotEmpty() }
        return single?.let { it + ("Dimensions" to it.maps("Dimensions")) }
    }

    /**
     * What tells one detector from another: its metric, or its metric-math queries.
     */
    private fun identity(request: Request): Any? =
        singleMetric(request)?.let { listOf(it["Namespace"], it["MetricName"], it.dimensions(), it["Stat"]) }
            ?: request["MetricMathAnomalyDetector"]

    private fun putAnomalyDetector(request: Request): Map<String, Any?> {
        val identity = identity(request)
        val single = singleMetric(request)
        // A detector stays in PENDING_TRAINING for good, because nothing trains it here. The real
        // service moves a detector on to its trained states.
        val members = mutableMapOf<String, Any?>(
            "AnomalyDetectorId" to UUID.nameUUIDFromBytes(identity.toString().toByteArray()).toString(),
            "StateValue" to "PENDING_TRAINING",
            "Configuration" to request["Configuration"],
            "MetricCharacteristics" to request["MetricCharacteristics"],
            "MetricMathAnomalyDetector" to request["MetricMathAnomalyDetector"],
        )
        if (single != null) members += single + ("SingleMetricAnomalyDetector" to single)
        detectors.removeIf { it.identity == identity }
        detectors += Detector(identity, members.filterValues { it != null })
        return emptyMap()
    }

    private fun describeAnomalyDetectors(request: Request): Map<String, Any?> {
        val types = request.strings("AnomalyDetectorTypes")
        val dimensions = request.dimensions()
        val found = detectors.map { it.members }.filter { members ->
            val type = if (members["MetricMathAnomalyDetector"] != null) "METRIC_MATH" else "SINGLE_METRIC"
            (types == null || type in types) &&
                request["Namespace"].let { it == null || it == members["Namespace"] } &&
                request["MetricName"].let { it == null || it == members["MetricName"] } &&
                members.dimensions().containsAll(dimensions)
        }
        return mapOf("AnomalyDetectors" to found)
    }

    private fun deleteAnomalyDetector(request: Request): Map<String, Any?> {
        val id = request["AnomalyDetectorId"]
        val identity = identity(request)
        val removed = detectors.removeIf { if (id != null) it.members["AnomalyDetectorId"] == id else it.identity == identity }
        if (!removed) throw ServiceError("ResourceNotFoundException", "No anomaly detector matches the request", 404)
        return emptyMap()
    }

    private fun putInsightRule(request: Request): Map<String, Any?> {
        val name = request.string("RuleName")!!
        val definition = runCatching { json.readValue(request.string("RuleDefinition"), Map::class.java) }.getOrNull()
            ?: throw ServiceError("InvalidParameterValueException", "The rule definition must be a JSON object")
        val state = if (request["RuleState"] == "DISABLED") "DISABLED" else "ENABLED"
        insightRules[name] = InsightRule(name, definition, state, request.list("Tags") ?: insightRules[name]?.tags.orEmpty())
        return emptyMap()
    }

    private fun setInsightRuleState(request: Request, state: String): Map<String, Any?> {
        val failures = request.strings("RuleNames").orEmpty().mapNotNull { name ->
            val rule = insightRules[name]
            rule?.state = state
            if (rule != null) null else mapOf(
                "FailureResource" to name, "ExceptionType" to "ResourceNotFoundException",
                "FailureCode" to "404", "FailureDescription" to "Rule $name does not exist",
            )
        }
        return mapOf("Failures" to failures)
    }

    private fun insightRule(name: String?): InsightRule =
        insightRules[name] ?: throw ServiceError("ResourceNotFoundException", "Rule $name does not exist", 404)

    /**
     * The stand-in holds no log events, so a report has the rule's keys and statistic and nothing counted.
     */
    private fun getInsightRuleReport(request: Request): Map<String, Any?> {
        // The requested time range, period and contributor limit are not read, because there is
        // nothing to count.
        val rule = insightRule(request.string("RuleName"))
        val contribution = rule.definition["Contribution"] as Map<*, *>?
        return mapOf(
            "KeyLabels" to (contribution?.get("Keys") as List<*>?).orEmpty(),
            "AggregationStatistic" to rule.definition["AggregateOn"],
            "AggregateValue" to 0.0,
            "ApproximateUniqueCount" to 0L,
            "Contributors" to emptyList<Any>(),
        ).filterValues { it != null }
    }

    /**
     * The managed-rule templates the stand-in offers, by the service and resource type of a resource's ARN.
     */
    private val managedRuleTemplates = mapOf(
        "dynamodb:table" to listOf("DynamoDBMostAccessedKeys", "DynamoDBMostThrottledKeys"),
        "elasticloadbalancing:loadbalancer" to listOf("ELBMostActiveClients"),
    )

    private fun listManagedInsightRules(request: Request): Map<String, Any?> {
        val arn = request.string("ResourceARN") ?: missing("ResourceARN")
        val parts = arn.split(':', limit = 6)
        val type = parts.getOrNull(2) + ":" + parts.getOrNull(5)?.substringBefore('/')
        val rules = managedRuleTemplates[type].orEmpty().map { template ->
            val state = insightRules[template]?.let { mapOf("RuleName" to it.name, "State" to it.state) }
            mapOf("TemplateName" to template, "ResourceARN" to arn, "RuleState" to state).filterValues { it != null }
        }
        return mapOf("ManagedRules" to rules)
    }

    /**
     * Adds the request's tags to those of the kept resource with its ARN, a tag of the same key replaced.
     */
    private fun tagResource(request: Request): Map<String, Any?> {
        val arn = request.string("ResourceARN")
        val added = request.maps("Tags")
        val resources = dashboards.values + alarms.values + insightRules.values + muteRules.values + metricStreams.values
        val resource = resources.find { it.arn == arn }
            ?: throw ServiceError("ResourceNotFoundException", "No resource has the ARN $arn", 404, mapOf("ResourceId" to arn))
        resource.tags = resource.tags.filterNot { old -> added.any { it["Key"] == (old as Request)["Key"] } } + added
        return emptyMap()
    }

    private fun missing(name: String): Nothing =
        throw ServiceError("MissingRequiredParameterException", "The parameter $name is required.")

    private fun putMetricStream(request: Request): Map<String, Any?> {
        listOf("Name", "FirehoseArn", "RoleArn", "OutputFormat").forEach { if (request[it] == null) missing(it) }
        val name = request.string("Name")!!
        val now = Instant.now()
        val old = metricStreams[name]
        val entry = mutableMapOf(
            "Arn" to "${ARN_PREFIX}metric-stream/$name", "CreationDate" to (old?.entry?.get("CreationDate") ?: now),
            "LastUpdateDate" to now, "Name" to name, "FirehoseArn" to request["FirehoseArn"], "State" to "running",
            "OutputFormat" to request["OutputFormat"],
        )
        // Only the members of the entry are kept, so any filters or statistics configurations in
        // the request are dropped. Nothing is ever delivered to the Firehose stream, as the real
        // service would do.
        metricStreams[name] = MetricStream(entry, request.list("Tags") ?: old?.tags.orEmpty())
        return mapOf("Arn" to entry["Arn"])
    }

    private fun setMetricStreamState(request: Request, state: String): Map<String, Any?> {
        val names = request.strings("Names") ?: missing("Names")
        names.forEach { metricStreams[it]?.entry?.putAll(mapOf("State" to state, "LastUpdateDate" to Instant.now())) }
        return emptyMap()
    }

    private fun associateDatasetKmsKey(request: Request): Map<String, Any?> {
        val key = request.string("KmsKeyArn").orEmpty()
        if (!Regex("""arn:aws[\w-]*:kms:[\w-]*:\d{12}:key/.+""").matches(key)) {
            throw ServiceError("KmsKeyNotFoundException", "$key is not a KMS key ARN", 404)
        }
        datasetKeys[request.string("DatasetIdentifier").orEmpty()] = key
        return emptyMap()
    }

    private fun getDataset(request: Request): Map<String, Any?> {
        val identifier = request.string("DatasetIdentifier")
        if (identifier.isNullOrEmpty()) throw ServiceError("ResourceNotFoundException", "The dataset identifier is empty", 404)
        val id = identifier.substringAfterLast('/')
        return mapOf("Arn" to "${ARN_PREFIX}dataset/$id", "DatasetId" to id, "KmsKeyArn" to datasetKeys[identifier]).filterValues { it != null }
    }
}

/**
 * Starts the stand-in at the port given as the first argument (8080 without one) and serves until stopped.
 */
fun main(args: Array<String>) {
    val port = CloudWatchStandIn().start(args.firstOrNull()?.toInt() ?: 8080)
    println("listening on http://127.0.0.1:$port")
}
