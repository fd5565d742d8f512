// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime

/**
 * Marks the model builders' DSL, so an inner block can't reach an outer builder by accident.
 */
@DslMarker
public annotation class SdkDsl

/**
 * A typed key into [Attributes].
 */
public class AttributeKey<T : Any>(public val name: String)

/**
 * A mutable map of typed attributes.
 */
public class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    public operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    public operator fun <T : Any> get(key: AttributeKey<T>): T? = values[key] as T?
}

/**
 * What is known of an error besides its message: set by the protocol layer when a service answers with one.
 */
public class ServiceErrorMetadata {
    public val attributes: Attributes = Attributes()

    public companion object {
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorMessage: AttributeKey<String> = AttributeKey("ErrorMessage")
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
        public val ProtocolResponse: AttributeKey<Any> = AttributeKey("ProtocolResponse")
        public val RequestId: AttributeKey<String> = AttributeKey("RequestId")
    }

    public val errorCode: String? get() = attributes[ErrorCode]
    public val requestId: String? get() = attributes[RequestId]
}

/**
 * An error that a service answered with.
 */
public open class ServiceException : RuntimeException {
    public enum class ErrorType { Client, Server, Unknown }

    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
