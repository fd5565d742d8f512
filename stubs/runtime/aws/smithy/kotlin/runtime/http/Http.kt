// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Only POST in this stub; the runtime's HttpMethod also has GET, PUT, DELETE and others.
 */
public enum class HttpMethod { POST }

public sealed class HttpBody {
    public abstract fun bytes(): ByteArray

    public object Empty : HttpBody() {
        override fun bytes(): ByteArray = ByteArray(0)
    }

    public class Bytes(private val value: ByteArray) : HttpBody() {
        override fun bytes(): ByteArray = value
    }
}

public class HttpStatusCode(public val value: Int) {
    override fun toString(): String = value.toString()
}

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names are matched without regard to case, as HTTP has them.
 */
public open class Headers(entries: Map<String, String> = emptyMap()) {
    protected val values: MutableMap<String, String> = java.util.TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(entries) }

    public operator fun get(name: String): String? = values[name]
    public fun contains(name: String): Boolean = values.containsKey(name)
    public fun entries(): Map<String, String> = values.toMap()
}

public class HeadersBuilder : Headers() {
    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

/**
 * One exchange: the request as it was sent and the response that came back.
 */
public data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)
