/*
 * Turns a PutDashboard HTTP response into either a thrown exception or a filled response builder.
 * On the error path, the whole body is read once, parsed as an XML error document, and its code is
 * matched to a specific exception, which gets error metadata before it is thrown. On the success
 * path, one forward-only XmlDeserializer first steps through the PutDashboardResponse envelope
 * into PutDashboardResult, then reads the validation-message list from that position. The envelope
 * must therefore be unwrapped before the inner struct is read.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.DashboardValidationMessage
import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal suspend fun throwPutDashboardError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into memory and re-attached with withPayload, so the deserializers called
    // with wrappedCall can read the same bytes again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload and a parse failure both end in the catch, which throws a generic
        // CloudWatchException with response metadata but no error details.
        payload?.let { parseRestXmlErrorResponse(it) } ?: error("unable to parse error from empty response")
    } catch (ex: Exception) {
        throw CloudWatchException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Only these two codes map to specific exceptions; any other code falls back to a
    // CloudWatchException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidParameterInput" -> DashboardInvalidInputErrorDeserializer().deserialize(context, wrappedCall)
        "InternalServiceError" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall)
        else -> CloudWatchException(errorDetails.message)
    }

    // Metadata is attached after the exception type is chosen, so the specific and the fallback
    // exceptions get the same response and error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails as AwsErrorDetails)
    throw ex
}

internal fun deserializePutDashboardOperationBody(builder: PutDashboardResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("PutDashboardResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("PutDashboardResponse"))
        field(RESULT_DESCRIPTOR)
    }

    // step into the PutDashboardResult element of the response envelope
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // The first field found must be PutDashboardResult; any other element, or none, stops
    // deserialization, and success leaves the reader inside the result element.
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) throw DeserializationException("failed to unwrap PutDashboard response")

    val DASHBOARDVALIDATIONMESSAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("DashboardValidationMessages"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://monitoring.amazonaws.com/doc/2010-08-01/"))
        trait(XmlSerialName("PutDashboardResult"))

        field(DASHBOARDVALIDATIONMESSAGES_DESCRIPTOR)
    }

    // Fields are read until findNextFieldIndex returns null at the end of the struct; unknown
    // elements are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DASHBOARDVALIDATIONMESSAGES_DESCRIPTOR.index -> builder.dashboardValidationMessages =
                    deserializer.deserializeList(DASHBOARDVALIDATIONMESSAGES_DESCRIPTOR) {
                        val col0 = mutableListOf<DashboardValidationMessage>()
                        while (hasNextElement()) {
                            // Nil entries are consumed and dropped, so three members with one nil
                            // give a list of two messages.
                            val el0 = if (nextHasValue()) { deserializeDashboardValidationMessageDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
