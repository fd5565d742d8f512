/*
 * Reads a SlidingWindow from a CBOR struct whose descriptor declares no fields. Every field the
 * deserializer finds is skipped, so the result comes from an empty builder passed through
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.SlidingWindow
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeSlidingWindowDocument(deserializer: CborDeserializer): SlidingWindow {
    val builder = SlidingWindow.Builder()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.Builder().build()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
