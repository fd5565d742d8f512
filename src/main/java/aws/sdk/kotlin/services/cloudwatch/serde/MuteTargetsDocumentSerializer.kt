/*
 * Writes MuteTargets as a CBOR map into a caller-supplied Serializer, using the same AlarmNames
 * key that deserializeMuteTargetsDocument reads.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MuteTargets
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMuteTargetsDocument(serializer: Serializer, input: MuteTargets) {
    val ALARMNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MuteTargets"))
        field(ALARMNAMES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When alarmNames is null the key is left out and the map is empty. An empty list still
        // emits the key with a zero-length array.
        input.alarmNames?.let { listField(ALARMNAMES_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
    }
}
