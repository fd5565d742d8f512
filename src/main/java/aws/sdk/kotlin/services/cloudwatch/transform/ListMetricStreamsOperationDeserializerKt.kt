/*
 * Turns a ListMetricStreams HTTP response into either a thrown exception or a filled response
 * builder. The error path reads the whole body, parses the XML error envelope, picks a typed
 * exception deserializer by the error code, attaches error metadata and throws. The success path
 * uses one XmlDeserializer for two steps in order: first it checks that the outer
 * ListMetricStreamsResponse element opens with ListMetricStreamsResult, then it reads Entries and
 * NextToken from inside that result into the builder.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.ListMetricStreamsResponse
import aws.sdk.kotlin.services.cloudwatch.model.MetricStreamEntry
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

internal suspend fun throwListMetricStreamsError(context: ExecutionContext, call: HttpCall): Nothing {
    // Reading the body consumes its stream, so the response is rebuilt around these bytes so that
    // the typed deserializers below can read the payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // A null payload throws here inside the try, so an empty response ends in the same wrapped
        // CloudWatchException as an unparsable one, with its metadata set but no error details.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw CloudWatchException("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The parsed code chooses the exception type. For example, "InvalidNextToken" is handed to
    // InvalidNextTokenDeserializer with the rebuilt call, while an unknown code becomes a plain
    // CloudWatchException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServiceError" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall)
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall)
        "InvalidParameterValue" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        "MissingParameter" -> MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall)

        else -> CloudWatchException(errorDetails.message)
    }

    // Metadata is attached after either branch, so typed and fallback exceptions both carry the
    // response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListMetricStreamsOperationBody(builder: ListMetricStreamsResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val WRAPPER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ListMetricStreamsResult"))

    run {
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(XmlSerialName("ListMetricStreamsResponse"))
            field(WRAPPER_DESCRIPTOR)
        }
        val wrapper = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
        // This step also moves the shared deserializer into the wrapper element. If the first
        // field is missing or is not ListMetricStreamsResult, parsing stops here instead of
        // reading the wrong element.
        if (wrapper.findNextFieldIndex() != WRAPPER_DESCRIPTOR.index) {
            throw DeserializationException("failed to unwrap ListMetricStreams response")
        }
    }

    val ENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Entries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://monitoring.amazonaws.com/doc/2010-08-01/"))
        trait(XmlSerialName("ListMetricStreamsResult"))
        field(ENTRIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null. Unknown elements are skipped, so
        // extra fields in the result do not fail parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ENTRIES_DESCRIPTOR.index -> builder.entries = deserializer.deserializeList(ENTRIES_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricStreamEntry>()
                    while (hasNextElement()) {
                        // Nil elements are consumed and dropped, so the list holds only real
                        // entries. For example, three elements with one nil yield a list of two.
                        val el0 = if (nextHasValue()) {
                            aws.sdk.kotlin.services.cloudwatch.transform.deserializeMetricStreamEntryDocument(deserializer)
                        } else {
                            deserializeNull(); continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
