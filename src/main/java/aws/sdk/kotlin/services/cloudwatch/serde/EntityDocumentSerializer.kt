/*
 * Writes an Entity as a CBOR struct holding its Attributes and KeyAttributes maps, into any
 * Serializer it is given.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.Entity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEntityDocument(serializer: Serializer, input: Entity) {
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("Attributes"))
    val KEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("KeyAttributes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Entity"))
        field(ATTRIBUTES_DESCRIPTOR)
        field(KEYATTRIBUTES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null map omits its field. Otherwise each pair is written as one entry in the map's
        // iteration order, so {"a": "1"} becomes a one-entry CBOR map.
        input.attributes?.let { mapField(ATTRIBUTES_DESCRIPTOR) {
            for ((k0, v0) in it) entry(k0, v0)
        } }
        // KeyAttributes follows the same null and entry rules as Attributes.
        input.keyAttributes?.let { mapField(KEYATTRIBUTES_DESCRIPTOR) {
            for ((k0, v0) in it) entry(k0, v0)
        } }
    }
}
