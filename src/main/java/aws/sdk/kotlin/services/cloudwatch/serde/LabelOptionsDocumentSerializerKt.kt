/*
 * Writes a LabelOptions as a structure whose only field is the Timezone string, using whichever
 * Serializer the caller passes in.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.LabelOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeLabelOptionsDocument(serializer: Serializer, input: LabelOptions) {
    val TIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Timezone"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("LabelOptions"))
        field(TIMEZONE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null timezone emits no field at all, so a LabelOptions with no timezone serializes as
        // an empty structure.
        input.timezone?.let { field(TIMEZONE_DESCRIPTOR, it) }
    }
}
