/*
 * Turns the HTTP response of a CloudWatch GetMetricWidgetImage call into a
 * GetMetricWidgetImageResponse. A non-success status goes to throwGetMetricWidgetImageError, which
 * reads the body, parses it as an XML error and always throws a CloudWatchException with error
 * metadata attached. On success the body is read once, and
 * deserializeGetMetricWidgetImageOperationBody first checks the outer GetMetricWidgetImageResponse
 * wrapper. It then uses the same deserializer to fill the builder from the inner result node, and
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.GetMetricWidgetImageResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.util.decodeBase64Bytes

class GetMetricWidgetImageOperationDeserializer : HttpDeserialize<GetMetricWidgetImageResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetMetricWidgetImageResponse {
        val response = call.response
        // The error function returns Nothing, so no line below runs for a failed status.
        if (!response.status.isSuccess()) throwGetMetricWidgetImageError(context, call)
        val builder = GetMetricWidgetImageResponse.Builder()

        val payload = response.body.readAll()
        // With no body the parsing step is skipped, but the builder is still corrected and built,
        // leaving metricWidgetImage unset.
        if (payload != null) {
            deserializeGetMetricWidgetImageOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private suspend fun throwGetMetricWidgetImageError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val errorDetails = try {
        // An empty body is treated as a parse failure and ends up in the catch below.
        val payload = payload ?: error("unable to parse error from empty response")
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // Any parse failure becomes a CloudWatchException with the original exception as its
        // cause. Its metadata comes from the response alone, since no error details are available.
        val err = CloudWatchException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // No error code maps to a more specific type, so every code yields a plain CloudWatchException
    // carrying the parsed message.
    val err = when (errorDetails.code) {
              else -> CloudWatchException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

private fun deserializeGetMetricWidgetImageOperationBody(builder: GetMetricWidgetImageResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    // unwrap the outermost result XML node
run {
    val GETMETRICWIDGETIMAGERESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("GetMetricWidgetImageResult"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("GetMetricWidgetImageResponse"))
        field(GETMETRICWIDGETIMAGERESULT_DESCRIPTOR)
    }
    val wrapper = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    // peek the inner node
    val fieldIndex = wrapper.findNextFieldIndex()
    // Only the first child is checked. If it is missing or is not GetMetricWidgetImageResult,
    // parsing stops here. Otherwise the deserializer is left positioned inside that node for the
    // struct read below.
    if (fieldIndex == null || fieldIndex != GETMETRICWIDGETIMAGERESULT_DESCRIPTOR.index)
        throw DeserializationException("failed to unwrap GetMetricWidgetImage response")
}

    val METRICWIDGETIMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, XmlSerialName("MetricWidgetImage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://monitoring.amazonaws.com/doc/2010-08-01/"))
        trait(XmlSerialName("GetMetricWidgetImageResult"))
        field(METRICWIDGETIMAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // The image arrives as base64 text and is decoded to raw bytes. Unknown elements
                // are skipped, and the loop ends once no fields remain.
                METRICWIDGETIMAGE_DESCRIPTOR.index -> builder.metricWidgetImage = deserializeString().decodeBase64Bytes()
                null -> break
                else -> skipValue()
            }
        }
    }
}
