/*
 * Encodes the StartOTelEnrichment request body as CBOR by writing an empty struct and turning the
 * serializer into an HTTP body; the input is never read.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StartOTelEnrichmentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStartOTelEnrichmentOperationBody(context: ExecutionContext, input: StartOTelEnrichmentRequest): HttpBody {
    val serializer = CborSerializer()
    // The descriptor has no name trait and no fields, so nothing can be written inside the struct
    // below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }

    // The request has no members, so an empty struct is written.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
    }
    return serializer.toHttpBody()
}
