/*
 * Reads a MuteTargets map from a shared CborDeserializer and returns the built model. Its one
 * known key, AlarmNames, is read as an array of strings. Any other key is skipped with skipValue
 * so that decoding continues past it. correctErrors runs on the builder before build.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MuteTargets
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeMuteTargetsDocument(deserializer: CborDeserializer): MuteTargets {
    val builder = MuteTargets.Builder()
    val ALARMNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MuteTargets"))
        field(ALARMNAMES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Elements are collected into a new list, which is assigned only after the whole
                // CBOR array has been consumed. A repeated AlarmNames key therefore replaces the
                // earlier list instead of appending to it.
                ALARMNAMES_DESCRIPTOR.index -> builder.alarmNames = deserializer.deserializeList(ALARMNAMES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null array entry raises DeserializationException. For example, an
                        // array of "a" followed by null fails the whole MuteTargets decode rather
                        // than dropping the null.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'AlarmNames'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
