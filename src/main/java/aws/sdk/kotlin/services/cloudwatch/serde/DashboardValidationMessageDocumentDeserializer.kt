/*
 * Decodes a DashboardValidationMessage, made of a data path string and a message string, from one
 * CBOR map. It uses the same descriptor-driven loop as the other document deserializers: each key
 * is matched to a descriptor index and decoded into the Builder, and unknown keys are skipped
 * until no fields remain.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DashboardValidationMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeDashboardValidationMessageDocument(deserializer: CborDeserializer): DashboardValidationMessage {
    val builder = DashboardValidationMessage.Builder()
    val DATAPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DataPath"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DashboardValidationMessage"))
        field(DATAPATH_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATAPATH_DESCRIPTOR.index -> builder.dataPath = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Apart from a decoding exception, reaching the end of the map is the only way out
                // of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
