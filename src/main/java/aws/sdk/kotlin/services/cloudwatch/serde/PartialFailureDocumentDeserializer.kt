/*
 * Reads a PartialFailure map from a shared CborDeserializer and returns the built model. All four
 * known keys are strings, each assigned directly to its builder property. Any other key is passed
 * over with skipValue, so the stream stays aligned for whatever the caller reads after this map.
 * Keys may arrive in any order because each is dispatched by its descriptor index.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PartialFailure
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializePartialFailureDocument(deserializer: CborDeserializer): PartialFailure {
    val builder = PartialFailure.Builder()
    val EXCEPTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ExceptionType"))
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("FailureCode"))
    val FAILUREDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("FailureDescription"))
    val FAILURERESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("FailureResource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("PartialFailure"))
        field(EXCEPTIONTYPE_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
        field(FAILUREDESCRIPTION_DESCRIPTOR)
        field(FAILURERESOURCE_DESCRIPTOR)
    }
    // The loop ends only when findNextFieldIndex reports null, which marks the end of this map.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EXCEPTIONTYPE_DESCRIPTOR.index -> builder.exceptionType = deserializeString()
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = deserializeString()
                FAILUREDESCRIPTION_DESCRIPTOR.index -> builder.failureDescription = deserializeString()
                FAILURERESOURCE_DESCRIPTOR.index -> builder.failureResource = deserializeString()
                // Keys missing from the payload leave their builder properties unset.
                // correctErrors then runs on the builder before build.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
