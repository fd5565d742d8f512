/*
 * Encodes a StopMetricStreamsRequest as a CBOR struct for the request body. The Names list is
 * written only when it is not null, with each element as a string, and the serializer is then
 * turned into an HttpBody.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StopMetricStreamsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStopMetricStreamsOperationBody(context: ExecutionContext, input: StopMetricStreamsRequest): HttpBody {
    val serializer = CborSerializer()
    val NAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Names"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("StopMetricStreamsRequest"))
        field(NAMES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When names is null the field is left out, but an empty list is still written, so
        // emptyList() gives an empty Names array.
        if (input.names != null) {
            listField(NAMES_DESCRIPTOR) {
                for (el0 in input.names) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toHttpBody()
}
