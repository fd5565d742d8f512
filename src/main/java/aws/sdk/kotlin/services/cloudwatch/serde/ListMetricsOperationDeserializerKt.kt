/*
 * Turns a ListMetrics response body in CBOR into either a thrown CloudWatch exception or fields on
 * a ListMetricsResponse builder. On error, throwListMetricsError decodes the rpcv2Cbor error
 * envelope and reads the optional awsQuery-compatible header. It then picks an exception by error
 * code, attaches metadata from both sources, and throws. On success,
 * deserializeListMetricsOperationBody reads the CBOR struct one field at a time and fills metrics,
 * nextToken and owningAccounts on the builder.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.ListMetricsResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun throwListMetricsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is reattached to the response and a copy of the
    // call carries it; both the modeled deserializers and the error metadata receive this wrapped
    // form.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the body cannot be decoded as an rpcv2Cbor error, a generic CloudWatchException is thrown
    // without error details, and the code dispatch below is never reached.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val exception = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        exception.setAseErrorMetadata(wrappedCall.response, null)
        throw exception
    }
    // The header is optional: when it is absent, queryErrorDetails stays null and no
    // query-compatible metadata is set; a malformed header throws a generic exception that still
    // carries the decoded CBOR details.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val exception = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            exception.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw exception
        }
    }
    // Only two codes map to modeled exceptions; any other code falls back to a plain
    // CloudWatchException built from the decoded message.
    val ex: CloudWatchException = when (errorDetails.code) {
        "InternalServiceFault" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // Metadata is attached after construction, so it applies to modeled and fallback exceptions
    // alike, with query-compatible details applied last.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    queryErrorDetails?.let { ex.setAwsQueryCompatibleErrorMetadata(it) }
    throw ex
}

internal fun deserializeListMetricsOperationBody(builder: ListMetricsResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    // Descriptors are rebuilt on every call; findNextFieldIndex reports each CBOR key by the index
    // its descriptor holds in OBJ_DESCRIPTOR.
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Metrics"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OWNINGACCOUNTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("OwningAccounts"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListMetricsResponse"))
        field(METRICS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(OWNINGACCOUNTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reading stops when findNextFieldIndex returns null; keys matching no descriptor are
        // skipped, so extra fields in the response do not fail parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                METRICS_DESCRIPTOR.index -> builder.metrics = buildList {
                    val col0 = deserializer.deserializeList(METRICS_DESCRIPTOR)
                    while (col0.hasNextElement()) {
                        // A null element is rejected rather than dropped: for example, Metrics
                        // [m1, null] throws DeserializationException instead of yielding [m1].
                        val el0 = if (col0.nextHasValue()) (deserializeMetricDocument(deserializer)) else throw DeserializationException("Invalid server response, missing required field from 'Metrics'.")
                        add(el0)
                    }
                }
                // Each field is a plain assignment, so if a key appears twice the last value wins.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                OWNINGACCOUNTS_DESCRIPTOR.index -> builder.owningAccounts = buildList {
                    val col1 = deserializer.deserializeList(OWNINGACCOUNTS_DESCRIPTOR)
                    while (col1.hasNextElement()) {
                        // Same rule as Metrics: a null account id throws instead of being skipped.
                        val el1 = if (col1.nextHasValue()) (col1.deserializeString()) else throw DeserializationException("Invalid server response, missing required field from 'OwningAccounts'.")
                        add(el1)
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
