/*
 * Writes an EvaluationWindow union as a CBOR struct holding exactly one member, SlidingWindow or
 * WallClockWindow, chosen by the runtime subtype of the input. The field descriptors are created
 * on every call and registered in the object descriptor. The same descriptor then names the member
 * key, and the member's body is passed to the matching per-shape document serializer.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.EvaluationWindow
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEvaluationWindowDocument(serializer: Serializer, input: EvaluationWindow) {
    val SLIDINGWINDOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("SlidingWindow"))
    val WALLCLOCKWINDOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("WallClockWindow"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EvaluationWindow"))
        field(SLIDINGWINDOW_DESCRIPTOR)
        field(WALLCLOCKWINDOW_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // SdkUnknown carries no member that this serializer can name, so it throws
        // SerializationException instead of writing a struct.
        when (input) {
            is EvaluationWindow.WallClockWindow -> {
                field(WALLCLOCKWINDOW_DESCRIPTOR, input.value, ::serializeWallClockWindowDocument)
            }

            is EvaluationWindow.SlidingWindow -> {
                field(SLIDINGWINDOW_DESCRIPTOR, input.value, ::serializeSlidingWindowDocument)
            }

            is EvaluationWindow.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
