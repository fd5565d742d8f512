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

    private class Dashboard(val name: String, val body: String, val lastModified: Instant, var tags: List<Any?>) {
        val arn = "arn:aws:cloudwatch::$ACCOUNT:dashboard/$name"
    }

    private val dashboards = sortedMapOf<String, Dashboard>()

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
        else -> throw ServiceError("UnknownOperationException", "the stand-in has no operation $name", 404)
    }

    private fun dashboard(name: String?): Dashboard =
        dashboards[name] ?: throw ServiceError("DashboardNotFoundError", "Dashboard $name does not exist", 404)

    private fun putDashboard(request: Request): Map<String, Any?> {
        val name = request.string("DashboardName")!!
        val body = request.string("DashboardBody").orEmpty()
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
}

/**
 * Starts the stand-in at the port given as the first argument (8080 without one) and serves until stopped.
 */
fun main(args: Array<String>) {
    val port = CloudWatchStandIn().start(args.firstOrNull()?.toInt() ?: 8080)
    println("listening on http://127.0.0.1:$port")
}
