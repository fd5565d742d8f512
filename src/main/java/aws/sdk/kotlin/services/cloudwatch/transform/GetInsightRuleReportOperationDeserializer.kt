/*
 * Turns a CloudWatch GetInsightRuleReport HTTP response into either a thrown exception or a filled
 * response builder. On the error path, the whole body is read once and the response is rewrapped
 * with that payload. The parsed error code then picks a modeled exception, and error metadata is
 * attached before throwing. On the success path, the result element must sit inside an outer
 * response element. After unwrapping it, the fields are walked in whatever order they arrive,
 * setting scalar values and building three lists on the builder.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.GetInsightRuleReportResponse
import aws.sdk.kotlin.services.cloudwatch.model.InsightRuleContributor
import aws.sdk.kotlin.services.cloudwatch.model.InsightRuleMetricDatapoint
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

internal suspend fun throwGetInsightRuleReportError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read fully into memory so that the rewrapped response below can be read again by
    // whichever exception deserializer is chosen, instead of relying on a stream already consumed
    // here.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload raises an error inside the try, so it becomes a CloudWatchException just
        // like an XML parse failure; its metadata is then set with null details because no error
        // code was obtained.
        payload?.let { parseRestXmlErrorResponse(it) } ?: error("unable to parse error from empty response")
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // Codes are matched as exact strings; any other code, including an unrecognized one, becomes a
    // generic CloudWatchException carrying only the parsed message, with the given context unused.
    val wrappedEx = when(errorDetails.code) {
        "MissingParameter" -> MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidParameterValue" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)

        else -> CloudWatchException(message = errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, so modeled and generic exceptions
    // carry the same parsed error details and response.
    setAseErrorMetadata(wrappedEx, wrappedResponse, errorDetails)
    throw wrappedEx
}

/**
 * Fills the supplied builder in place rather than returning a value; the caller owns the builder
 * and builds the response afterward.
 */
internal fun deserializeGetInsightRuleReportOperationBody(builder: GetInsightRuleReportResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    val wrapperDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("GetInsightRuleReportResult"))

    val wrapper = SdkObjectDescriptor.build {
        trait(XmlSerialName("GetInsightRuleReportResponse"))
        field(wrapperDescriptor)
    }

    // Opens the outer response element; the first field found must be the result wrapper, and both
    // a different field and no field at all fail with the same exception.
    val wrapperDeserializer = deserializer.deserializeStruct(wrapper)

    // unwrap response field
    wrapperDeserializer.findNextFieldIndex()?.let { idx ->
        if (idx != wrapperDescriptor.index) throw DeserializationException("failed to unwrap GetInsightRuleReport response")
    } ?: throw DeserializationException("failed to unwrap GetInsightRuleReport response")

    val AggregateValueDescriptor = SdkFieldDescriptor(SerialKind.Double, XmlSerialName("AggregateValue"))

    val AggregationStatisticDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AggregationStatistic"))

    val ApproximateUniqueCountDescriptor = SdkFieldDescriptor(SerialKind.Long, XmlSerialName("ApproximateUniqueCount"))

    val ContributorsDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Contributors"))

    val KeyLabelsDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("KeyLabels"))

    val MetricDatapointsDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("MetricDatapoints"))

    val descriptor = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://monitoring.amazonaws.com/doc/2010-08-01/"))
        trait(XmlSerialName("GetInsightRuleReportResult"))
        field(AggregateValueDescriptor)
        field(AggregationStatisticDescriptor)
        field(ApproximateUniqueCountDescriptor)
        field(ContributorsDescriptor)
        field(KeyLabelsDescriptor)
        field(MetricDatapointsDescriptor)
    }

    // Fields may arrive in any order; if one appears twice, the later value overwrites the
    // earlier, and for a list the whole list is replaced rather than appended to.
    return deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AggregateValueDescriptor.index -> builder.aggregateValue = deserializeDouble()
                AggregationStatisticDescriptor.index -> builder.aggregationStatistic = deserializeString()
                ApproximateUniqueCountDescriptor.index -> builder.approximateUniqueCount = deserializeLong()
                ContributorsDescriptor.index -> builder.contributors =
                    deserializer.deserializeList(ContributorsDescriptor) {
                        val col0 = mutableListOf<InsightRuleContributor>()
                        while (hasNextElement()) {
                            // A nil element is consumed with deserializeNull and skipped by
                            // continue, so the list keeps only real entries; three elements with a
                            // nil middle one yield a two-element list.
                            val el0 = if (nextHasValue()) { deserializeInsightRuleContributorDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                KeyLabelsDescriptor.index -> builder.keyLabels =
                    deserializer.deserializeList(KeyLabelsDescriptor) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // The same rule applies to labels: a nil label is dropped, and an
                            // empty KeyLabels element produces an empty list, not null.
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                MetricDatapointsDescriptor.index -> builder.metricDatapoints =
                    deserializer.deserializeList(MetricDatapointsDescriptor) {
                        val col0 = mutableListOf<InsightRuleMetricDatapoint>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeInsightRuleMetricDatapointDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // A null index means the result element has no more fields, ending the loop;
                // elements whose names match no descriptor go to skipValue and are ignored rather
                // than failing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
