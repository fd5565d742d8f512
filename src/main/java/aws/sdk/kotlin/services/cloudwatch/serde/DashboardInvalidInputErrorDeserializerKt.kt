/*
 * Decodes a CBOR error body into a DashboardInvalidInputError builder: a string "message" and a
 * "dashboardValidationMessages" list. Each list element is decoded by
 * deserializeDashboardValidationMessageDocument. The list is gathered into a local collection and
 * given to the builder only after the whole list has been read.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DashboardInvalidInputError
import aws.sdk.kotlin.services.cloudwatch.model.DashboardValidationMessage
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeDashboardInvalidInputErrorError(builder: DashboardInvalidInputError.Builder, payload: ByteArray): Unit  {
    val deserializer = CborDeserializer(payload)
    val DASHBOARDVALIDATIONMESSAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("dashboardValidationMessages"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DashboardInvalidInputError"))
        field(DASHBOARDVALIDATIONMESSAGES_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // If the list key appears again, the earlier list is replaced, not extended,
                // because each occurrence assigns a fresh col0.
                DASHBOARDVALIDATIONMESSAGES_DESCRIPTOR.index -> builder.dashboardValidationMessages = run {
                    val col0 = mutableListOf<DashboardValidationMessage>()
                    // The list reader and each element decoder share one CborDeserializer, so each
                    // element call picks up right after the previous element.
                    deserializer.deserializeList(DASHBOARDVALIDATIONMESSAGES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // null elements are not allowed in this list
                            if (!nextHasValue()) {
                                // A null entry aborts the whole decode. For elements [m1, null],
                                // m1 is already in col0, but the exception escapes before col0 is
                                // assigned, so the builder gets no partial list.
                                throw DeserializationException("Invalid server response, missing required field from 'dashboardValidationMessages'.")
                            }
                            val el0 = deserializeDashboardValidationMessageDocument(deserializer)
                            col0.add(el0)
                        }
                    }
                    col0
                }
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
