/*
 * Turns PutDashboard responses received over the RPCv2 CBOR protocol into results.
 * throwPutDashboardError maps a failed call to a typed CloudWatchException, and
 * deserializePutDashboardOperationBody fills a response builder from a success body. The error
 * path decodes the CBOR error code first. It then parses an awsQuery-compatible header if one is
 * present, and only after both steps picks a per-code deserializer. A failure at either parse step
 * is thrown as its own CloudWatchException carrying whatever error metadata is known by then.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.DashboardValidationMessage
import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun throwPutDashboardError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
    // The response is rebuilt around the already-read payload bytes, and the call is copied with
    // it, so the per-code deserializers and metadata setters below see the same bytes this
    // function decodes.
    val wrappedResponse = call.response.withPayload(payload)
    val callWithBody = call.copy(response = wrappedResponse)
    // If the CBOR error body cannot be decoded, there is no code to dispatch on, so the failure is
    // thrown at once with null error details.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val e = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(e, callWithBody.response, null)
        throw e
    }

    // The header is optional: when it is absent, queryErrorDetails stays null and later query
    // metadata is skipped, but a header that is present and malformed aborts with its own
    // exception.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val e = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }

    // For example, a code of ConflictException yields ConflictExceptionDeserializer's result,
    // while any code not listed becomes a plain CloudWatchException with the decoded message.
    val exception: CloudWatchException = when (errorDetails.code) {
        "DashboardInvalidInputError" -> DashboardInvalidInputErrorDeserializer().deserialize(context, callWithBody, payload)
        "InternalServiceFault" -> InternalServiceFaultDeserializer().deserialize(context, callWithBody, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, callWithBody, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    // Query-compatible metadata is applied after the protocol metadata, and only when the header
    // was present and parsed.
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(exception, it) }
    throw exception
}

internal fun deserializePutDashboardOperationBody(builder: PutDashboardResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val dashboardValidationMessagesDescriptor = SdkFieldDescriptor(SerialKind.List, CborSerialName("DashboardValidationMessages"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("PutDashboardResponse"))
        field(dashboardValidationMessagesDescriptor)
    }

    // Reads fields until findNextFieldIndex returns null at the end of the map. Undeclared fields
    // are skipped, and if DashboardValidationMessages never appears, the builder's property is
    // left untouched.
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                dashboardValidationMessagesDescriptor.index -> builder.dashboardValidationMessages =
                    deserializer.deserializeList(dashboardValidationMessagesDescriptor) {
                        val col0 = mutableListOf<DashboardValidationMessage>()
                        while (hasNextElement()) {
                            // A null list element throws instead of being added, so the built list
                            // never holds nulls.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'DashboardValidationMessages'.")
                            val el0 = deserializeDashboardValidationMessageDocument(deserializer)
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
