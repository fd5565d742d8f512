/*
 * Turns a CBOR struct into one case of the EvaluationWindow union. It hands the SlidingWindow and
 * WallClockWindow members to their own document deserializers, which run on the same deserializer.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.EvaluationWindow
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads the union from a struct with one member; a member this client does not know gives SdkUnknown.
 */
internal fun deserializeEvaluationWindowDocument(deserializer: CborDeserializer): EvaluationWindow {
    // Holds the case seen so far. Each member read overwrites it, so a struct carrying both known
    // members yields whichever came last.
    var value: EvaluationWindow? = null
    val SLIDINGWINDOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("SlidingWindow"))
    val WALLCLOCKWINDOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("WallClockWindow"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EvaluationWindow"))
        field(SLIDINGWINDOW_DESCRIPTOR)
        field(WALLCLOCKWINDOW_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SLIDINGWINDOW_DESCRIPTOR.index -> value = EvaluationWindow.SlidingWindow(deserializeSlidingWindowDocument(deserializer))
                WALLCLOCKWINDOW_DESCRIPTOR.index -> value = EvaluationWindow.WallClockWindow(deserializeWallClockWindowDocument(deserializer))
                null -> break@loop
                else -> {
                    // An unknown member also overwrites an earlier known case. skipValue consumes
                    // the member's body so that the next findNextFieldIndex starts at the
                    // following key.
                    value = EvaluationWindow.SdkUnknown
                    skipValue()
                }
            }
        }
    }
    // An empty struct never sets value, so it also ends as SdkUnknown rather than null.
    return value ?: EvaluationWindow.SdkUnknown
}
