/*
 * Reads the ListDashboards reply. A successful response is decoded from a CBOR map into a
 * ListDashboardsResponse, and a failed one becomes a thrown CloudWatchException or a modeled
 * subtype. ListDashboardsOperationDeserializer is the entry point and routes on HTTP status to
 * either throwListDashboardsError or deserializeListDashboardsOperationBody. The error path
 * decodes the rpcv2Cbor error body first, then the optional awsQuery-compatible header, and only
 * then chooses the exception so that both metadata sets can be attached to it.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.DashboardEntry
import aws.sdk.kotlin.services.cloudwatch.model.ListDashboardsResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

class ListDashboardsOperationDeserializer : HttpDeserializer.NonStreaming<ListDashboardsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDashboardsResponse {
        // throwListDashboardsError returns Nothing, so the lines below run only for a success
        // status.
        if (!call.response.status.isSuccess()) throwListDashboardsError(context, call, payload)

        val builder = ListDashboardsResponse.Builder()
        // A null payload leaves the builder without anything read from the body, so no entries or
        // token are set.
        if (payload != null) {
            deserializeListDashboardsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListDashboardsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to the response so that the modeled-error deserializers handed
    // wrappedCall below receive the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        // Decoding failed, so there is no code or message; null details are passed and the
        // original exception stays as the cause.
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The ?.let makes the header optional: without it queryErrorDetails is null and the
    // query-compatible metadata step is skipped.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            // The header was present but unreadable; the already decoded rpcv2Cbor details still
            // go on the error.
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // For example, code InternalServiceFault is rebuilt by InternalServiceFaultDeserializer from
    // the payload, while an unlisted code such as ThrottlingException becomes a generic
    // CloudWatchException with the server's message.
    val ex = when (errorDetails.code) {
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServiceFault" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so modeled and generic errors carry the
    // same response and error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}

internal fun deserializeListDashboardsOperationBody(builder: ListDashboardsResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val DASHBOARDENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("DashboardEntries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListDashboardsResponse"))
        field(DASHBOARDENTRIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields may arrive in any order: null from findNextFieldIndex ends the map, and keys
            // not registered in OBJ_DESCRIPTOR are skipped.
            when (findNextFieldIndex()) {
                DASHBOARDENTRIES_DESCRIPTOR.index -> builder.dashboardEntries = deserializer.deserializeList(DASHBOARDENTRIES_DESCRIPTOR) {
                    val col0 = mutableListOf<DashboardEntry>()
                    while (hasNextElement()) {
                        // A null element fails the whole response instead of leaving a gap in
                        // dashboardEntries.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'DashboardEntries'.")
                        val el0 = deserializeDashboardEntryDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // If NextToken is absent from the map, the builder's nextToken is never assigned.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
