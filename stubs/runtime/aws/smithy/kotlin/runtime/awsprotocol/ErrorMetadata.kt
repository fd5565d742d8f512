// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * The code and message that an error response carries.
 */
public data class ErrorDetails(val code: String?, val message: String?)

/**
 * The error code and fault (Sender or Receiver) of the `x-amzn-query-error` header, `Code;Fault`.
 */
public data class AwsQueryCompatibleErrorDetails(val code: String, val type: ServiceException.ErrorType) {
    public companion object {
        public fun parse(value: String): AwsQueryCompatibleErrorDetails {
            val parts = value.split(';')
            require(parts.size == 2 && parts[0].isNotEmpty()) { "expected `Code;Fault`, got `$value`" }
            val type = when (parts[1]) {
                "Sender" -> ServiceException.ErrorType.Client
                "Receiver" -> ServiceException.ErrorType.Server
                else -> ServiceException.ErrorType.Unknown
            }
            return AwsQueryCompatibleErrorDetails(parts[0], type)
        }
    }
}

/**
 * Puts the error's code, message, request id and HTTP response on the exception's metadata.
 */
public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException) return
    val attributes = exception.sdkErrorMetadata.attributes
    attributes[ServiceErrorMetadata.ProtocolResponse] = response
    response.headers["x-amzn-requestid"]?.let { attributes[ServiceErrorMetadata.RequestId] = it }
    errorDetails?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
}

public fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?): Unit =
    setAseErrorMetadata(this, response, errorDetails)

/**
 * The awsQuery-compatible code and fault take the place of the protocol's.
 */
public fun setAwsQueryCompatibleErrorMetadata(exception: Any, errorDetails: AwsQueryCompatibleErrorDetails) {
    if (exception !is ServiceException) return
    exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode] = errorDetails.code
    exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = errorDetails.type
}

public fun ServiceException.setAwsQueryCompatibleErrorMetadata(errorDetails: AwsQueryCompatibleErrorDetails): Unit =
    setAwsQueryCompatibleErrorMetadata(this, errorDetails)

/**
 * The response again, with a body that has already been read put back on it.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    copy(body = if (payload == null) HttpBody.Empty else HttpBody.Bytes(payload))
