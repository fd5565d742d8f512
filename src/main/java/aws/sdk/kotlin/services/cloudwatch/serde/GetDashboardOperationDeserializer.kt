/*
 * Converts the HTTP response of a GetDashboard call into either a GetDashboardResponse or a thrown
 * exception. The deserializer class checks the status first and sends any non-success status to
 * throwGetDashboardError. That function parses the rpcv2 CBOR error body, picks an exception by
 * error code, attaches metadata and throws. A success body is decoded key by key from CBOR into a
 * response builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.GetDashboardResponse
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

/**
 * Returns Nothing because every path ends in a throw. wrappedCall carries the response rebuilt
 * with the already-read payload bytes, and it is what the per-code deserializers receive.
 */
internal fun throwGetDashboardError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be read as an rpcv2 CBOR error, the parse failure becomes the cause of a
    // CloudWatchException. Metadata is set with null details because no code or message is known
    // yet.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // awsQuery-compatible error details, present only when the service sends the header
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let { queryHeader ->
        try {
            AwsQueryCompatibleErrorDetails.parse(queryHeader)
        } catch (ex: Exception) {
            // A malformed header aborts with its own exception, which still carries the CBOR error
            // details parsed above.
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // Codes are matched exactly against the three modelled errors. Any other code, for example
    // "Foo", falls to a generic CloudWatchException that holds only the body's message.
    val ex = when (errorDetails.code) {
        "InternalServiceFault" -> InternalServiceFaultDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "DashboardNotFoundError" -> DashboardNotFoundErrorDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // This runs after the exception is chosen, so modelled and generic exceptions both get the
    // response and error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    // Query-compatible metadata is added only when the header was present and parsed.
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}

/**
 * Fills the builder from a CBOR map. The descriptors are rebuilt on every call and serve only to
 * map the map's keys to field indexes.
 */
internal fun deserializeGetDashboardOperationBody(builder: GetDashboardResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val DASHBOARDARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DashboardArn"))
    val DASHBOARDBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DashboardBody"))
    val DASHBOARDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DashboardName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetDashboardResponse"))
        field(DASHBOARDARN_DESCRIPTOR)
        field(DASHBOARDBODY_DESCRIPTOR)
        field(DASHBOARDNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives null at the end of the map, which ends the loop. Keys
            // outside the three descriptors are skipped with skipValue, so extra fields do not
            // stop decoding. A field absent from the payload leaves its builder property unset.
            when (findNextFieldIndex()) {
                DASHBOARDARN_DESCRIPTOR.index -> builder.dashboardArn = deserializeString()
                DASHBOARDBODY_DESCRIPTOR.index -> builder.dashboardBody = deserializeString()
                DASHBOARDNAME_DESCRIPTOR.index -> builder.dashboardName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class GetDashboardOperationDeserializer : HttpDeserializer.NonStreaming<GetDashboardResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDashboardResponse {
        // Every non-success status throws here, so the rest of the method handles only success
        // responses.
        if (!call.response.status.isSuccess()) {
            throwGetDashboardError(context, call, payload)
        }

        val builder = GetDashboardResponse.Builder()
        // With a null payload, body decoding is skipped and all three fields stay unset before
        // correctErrors runs.
        if (payload != null) {
            deserializeGetDashboardOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
