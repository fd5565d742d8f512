/*
 * Writes a WallClockWindow into the given serializer as a struct named by its CBOR serial name,
 * with a single string member for the timezone.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.WallClockWindow
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeWallClockWindowDocument(serializer: Serializer, input: WallClockWindow) {
    val timezoneDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("Timezone"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("WallClockWindow"))
        field(timezoneDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        // A null timezone writes no member at all, so the struct is emitted with no fields rather
        // than with a null entry.
        input.timezone?.let { field(timezoneDescriptor, it) }
    }
}
