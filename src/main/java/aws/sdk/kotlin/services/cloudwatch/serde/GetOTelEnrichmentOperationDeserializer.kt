/*
 * Turns the HTTP response of the GetOTelEnrichment call into either a GetOTelEnrichmentResponse or
 * a thrown CloudWatchException. GetOTelEnrichmentOperationDeserializer checks the status first. A
 * non-success status goes to throwGetOTelEnrichmentError, which decodes the rpcv2 CBOR error body
 * and the optional awsQuery error header. A success response has its CBOR body read field by field
 * into a builder, which is built only after those fields are read.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.GetOTelEnrichmentResponse
import aws.sdk.kotlin.services.cloudwatch.model.OTelEnrichmentStatus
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
 * Declared as Nothing, so it ends only by throwing. A failure to parse the error body or the
 * header is itself raised as a CloudWatchException that carries the parse exception as its cause.
 */
internal fun throwGetOTelEnrichmentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Attaches the payload bytes to the response so that the error metadata set below comes from a
    // response that carries its body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // awsQuery-compatible services may report the original error code in this header
    val queryErrorHeader = call.response.headers["x-amzn-query-error"]

    val queryErrorDetails = queryErrorHeader?.let { header ->
        try {
            AwsQueryCompatibleErrorDetails.parse(header)
        } catch (ex: Exception) {
            throw CloudWatchException("Failed to parse awsQuery-compatible error", ex).also {
                setAseErrorMetadata(it, wrappedResponse, errorDetails)
            }
        }
    }

    // The when has only an else branch, so every error code, known or not, becomes a plain
    // CloudWatchException with the decoded message.
    val ex = when (errorDetails.code) {
        else -> CloudWatchException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    // Query-compatible metadata is added only when the x-amzn-query-error header was present and
    // parsed.
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }
    throw ex
}

internal fun deserializeGetOTelEnrichmentOperationBody(builder: GetOTelEnrichmentResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetOTelEnrichmentResponse"))
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the struct. Fields
        // without a descriptor are skipped, so extra fields in the response do not fail the call.
        loop@while (true) {
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> {
                    builder.status = OTelEnrichmentStatus.fromValue(deserializeString())
                }

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class GetOTelEnrichmentOperationDeserializer : HttpDeserializer.NonStreaming<GetOTelEnrichmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetOTelEnrichmentResponse {
        if (!call.response.status.isSuccess()) {
            throwGetOTelEnrichmentError(context, call, payload)
        }

        val builder = GetOTelEnrichmentResponse.Builder()
        // A null payload leaves every field unset rather than failing.
        if (payload != null) {
            deserializeGetOTelEnrichmentOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
