/*
 * Encodes a StartMetricStreamsRequest as a CBOR struct and returns it as an HTTP body. Names is
 * the only field the descriptor declares.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.StartMetricStreamsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer

internal fun serializeStartMetricStreamsOperationBody(context: ExecutionContext, input: StartMetricStreamsRequest): HttpBody {
    val serializer = CborSerializer()

    val NAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Names"))
    val OBJ_BUILDER = SdkObjectDescriptor.Builder()
    OBJ_BUILDER.trait(CborSerialName("StartMetricStreamsRequest"))
    OBJ_BUILDER.field(NAMES_DESCRIPTOR)
    val OBJ_DESCRIPTOR = OBJ_BUILDER.build()
    serializer.beginStruct(OBJ_DESCRIPTOR).run {
        // A null names leaves the field out and gives an empty struct. An empty list still writes
        // Names as a list with no items. For example, names ["a", "b"] writes Names as a list of
        // two strings in that order.
        if (input.names != null) {
            listField(NAMES_DESCRIPTOR) {
                input.names.forEach { el0 ->
                    serializeString(el0)
                }
            }
        }
        endStruct()
    }

    return serializer.toHttpBody()
}
