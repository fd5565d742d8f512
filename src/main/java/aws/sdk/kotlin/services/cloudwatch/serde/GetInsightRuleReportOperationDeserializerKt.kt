/*
 * Handles both outcomes of a GetInsightRuleReport call that uses rpcv2Cbor. On failure,
 * throwGetInsightRuleReportError reads the error code and message from the CBOR body, optionally
 * parses the x-amzn-query-error header, picks an exception type by code and attaches metadata
 * before throwing. On success, deserializeGetInsightRuleReportOperationBody walks the top-level
 * CBOR map key by key and fills a response builder. Nested elements are handed to per-type
 * document functions that read from the same deserializer.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.GetInsightRuleReportResponse
import aws.sdk.kotlin.services.cloudwatch.model.InsightRuleContributor
import aws.sdk.kotlin.services.cloudwatch.model.InsightRuleMetricDatapoint
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * The return type is Nothing because every path ends in a throw, so callers can treat the call as
 * a branch that never returns.
 */
internal fun throwGetInsightRuleReportError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to the response and the call is copied with it, so the typed
    // exception deserializers and metadata setters see the body bytes together with the status and
    // headers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a CBOR error, a generic CloudWatchException with the parse
    // failure as its cause is thrown with null error details, so the response metadata still
    // reaches the caller.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val e = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // awsQuery-compatible error details, present only when the service sends this header
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val e = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    }

    // Each of the three listed codes gets its own exception type; any other code becomes a plain
    // CloudWatchException carrying the parsed message.
    val err = when (errorDetails.code) {
        "MissingRequiredParameterException" -> MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // Metadata is set after the exception is chosen, so every branch, the fallback included,
    // carries the same response and error details.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    queryErrorDetails?.let { err.setAwsQueryCompatibleErrorMetadata(it) }
    throw err
}

/**
 * Fields are written into the given builder in place; any field missing from the payload keeps
 * whatever the builder already held.
 */
internal fun deserializeGetInsightRuleReportOperationBody(builder: GetInsightRuleReportResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val AGGREGATEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("AggregateValue"))
    val AGGREGATIONSTATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AggregationStatistic"))
    val APPROXIMATEUNIQUECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, CborSerialName("ApproximateUniqueCount"))
    val CONTRIBUTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Contributors"))
    val KEYLABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("KeyLabels"))
    val METRICDATAPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("MetricDatapoints"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetInsightRuleReportResponse"))
        field(AGGREGATEVALUE_DESCRIPTOR)
        field(AGGREGATIONSTATISTIC_DESCRIPTOR)
        field(APPROXIMATEUNIQUECOUNT_DESCRIPTOR)
        field(CONTRIBUTORS_DESCRIPTOR)
        field(KEYLABELS_DESCRIPTOR)
        field(METRICDATAPOINTS_DESCRIPTOR)
    }

    // Key order in the payload does not matter, because the loop asks for the next known key on
    // each pass; for example, Contributors may come before AggregateValue, or either may be
    // absent.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AGGREGATEVALUE_DESCRIPTOR.index -> builder.aggregateValue = deserializeDouble()
                AGGREGATIONSTATISTIC_DESCRIPTOR.index -> builder.aggregationStatistic = deserializeString()
                APPROXIMATEUNIQUECOUNT_DESCRIPTOR.index -> builder.approximateUniqueCount = deserializeLong()
                CONTRIBUTORS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<InsightRuleContributor>()
                    deserializer.deserializeList(CONTRIBUTORS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element stops the whole response with a
                            // DeserializationException instead of being dropped, so the lists
                            // never hold nulls; an empty CBOR array gives an empty list, not null.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Contributors'.")
                            val el0 = deserializeInsightRuleContributorDocument(deserializer)
                            col0.add(el0)
                        }
                    }
                    // The list is assigned whole, so a repeated Contributors key replaces the
                    // earlier list instead of extending it.
                    builder.contributors = col0
                }
                KEYLABELS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(KEYLABELS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'KeyLabels'.")
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                    }
                    builder.keyLabels = col0
                }
                METRICDATAPOINTS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<InsightRuleMetricDatapoint>()
                    deserializer.deserializeList(METRICDATAPOINTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'MetricDatapoints'.")
                            val el0 = deserializeInsightRuleMetricDatapointDocument(deserializer)
                            col0.add(el0)
                        }
                    }
                    builder.metricDatapoints = col0
                }
                // null marks the end of the map and leaves the loop; keys not described above fall
                // to the else branch and are skipped, so unknown fields do not fail the response.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
