/*
 * Reads a WallClockWindow from CBOR by walking the struct's fields one by one. Timezone is stored
 * on a builder and any other field is skipped. Once the struct ends, the builder is corrected and
 * built.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.WallClockWindow
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeWallClockWindowDocument(deserializer: CborDeserializer): WallClockWindow {
    val builder = WallClockWindow.Builder()
    val TIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Timezone"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("WallClockWindow"))
        field(TIMEZONE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the struct, which ends the loop. Unknown
        // fields fall to skipValue, so extra members do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated Timezone key overwrites the earlier value, because this is a plain
                // assignment.
                TIMEZONE_DESCRIPTOR.index -> builder.timezone = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the loop, so it sees every field that was read, and before build.
    builder.correctErrors()
    return builder.build()
}
