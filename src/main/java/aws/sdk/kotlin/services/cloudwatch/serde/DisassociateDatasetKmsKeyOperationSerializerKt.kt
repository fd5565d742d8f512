/*
 * Encodes a DisassociateDatasetKmsKeyRequest as a CBOR struct with one optional field that holds
 * the dataset identifier, and returns the encoded bytes as an HTTP body.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DisassociateDatasetKmsKeyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDisassociateDatasetKmsKeyOperationBody(context: ExecutionContext, input: DisassociateDatasetKmsKeyRequest): HttpBody {
    val serializer = CborSerializer()

    // The same descriptor object is registered on the struct and then passed to field() when the
    // value is written.
    val DATASETIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DatasetIdentifier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DisassociateDatasetKmsKeyRequest"))
        field(DATASETIDENTIFIER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null identifier writes no field, so an unset request encodes as a struct with no
        // entries rather than an explicit null.
        input.datasetIdentifier?.also { field(DATASETIDENTIFIER_DESCRIPTOR, it) }
    }

    return serializer.toHttpBody()
}
