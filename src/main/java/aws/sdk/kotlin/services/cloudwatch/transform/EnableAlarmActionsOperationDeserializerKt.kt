/*
 * Converts a failed EnableAlarmActions response into a thrown CloudWatchException. It reads the
 * whole body, rebuilds the response and call around those bytes, and parses them as an XML error.
 * When parsing fails or the body is null, it throws instead with a parse-failure message and no
 * error details. Otherwise, every error code maps to one generic exception that carries the parsed
 * message and metadata.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwEnableAlarmActionsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read in full once. The same bytes are then used both for parsing and for the
    // wrapped response that is attached to the exception.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload fails this check with an IllegalStateException. The catch below catches
        // it, so it surfaces as a CloudWatchException.
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw CloudWatchException("Failed to parse response as 'awsQuery' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // no modeled errors for this operation, every error code maps to the generic exception
    val modeledException = when (errorDetails.code) {
        else -> CloudWatchException(errorDetails.message)
    }

    // The wrapped response and the parsed details are attached to the exception before it is
    // thrown, so callers can inspect the error metadata.
    setAseErrorMetadata(modeledException, wrappedResponse, errorDetails as AwsErrorDetails)
    throw modeledException
}
