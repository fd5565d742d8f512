/*
 * Encodes a GetDatasetRequest as a CBOR map and returns the bytes as an HTTP body. The descriptors
 * are built fresh on each call and map the struct and its single field to their wire names.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetDatasetRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer

internal fun serializeGetDatasetOperationBody(context: ExecutionContext, input: GetDatasetRequest): HttpBody {
    val serializer = CborSerializer()
    val DATASETIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DatasetIdentifier"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetDatasetRequest"))
        field(DATASETIDENTIFIER_DESCRIPTOR)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)

    // A null datasetIdentifier writes no entry, so the struct is closed with no fields instead of
    // holding a null value.
    input.datasetIdentifier?.let { struct.field(DATASETIDENTIFIER_DESCRIPTOR, it) }

    struct.endStruct()
    return serializer.toHttpBody()
}
