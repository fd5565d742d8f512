/*
 * Holds the error path and body decoding for GetDataset, used by GetDatasetOperationDeserializer.
 * Errors are parsed as rpcv2 CBOR, with optional awsQuery-compatible details from a header, then
 * mapped by code to an exception that is thrown with metadata attached. Success bodies are read
 * from a CBOR map key by key into the builder.
 */
@file:JvmName("GetDatasetOperationDeserializerKt")

package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.GetDatasetResponse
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

/**
 * Every path throws. The call copy carries the response rebuilt with the payload, so the
 * modelled-error deserializer and the metadata both see the same bytes.
 */
internal fun throwGetDatasetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body is not a readable rpcv2 CBOR error, the failure is wrapped with its cause, and
    // metadata is set with null details.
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
            // A malformed header throws its own exception, keeping the CBOR details already
            // parsed.
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // Only the exact code "ResourceNotFoundException" gets a modelled exception. Any other code
    // becomes a generic CloudWatchException with the body's message.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // Metadata is attached after the choice, so both branches get it. Query-compatible metadata
    // follows only when the header existed.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}

/**
 * Descriptors are rebuilt on every call and serve only to map CBOR keys to field indexes.
 */
internal fun deserializeGetDatasetOperationBody(builder: GetDatasetResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Arn"))
    val DATASETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DatasetId"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("KmsKeyArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetDatasetResponse"))
        field(ARN_DESCRIPTOR)
        field(DATASETID_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the map and stops the loop. Unknown keys are skipped,
            // and missing keys leave their property unset.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                DATASETID_DESCRIPTOR.index -> builder.datasetId = deserializeString()
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
