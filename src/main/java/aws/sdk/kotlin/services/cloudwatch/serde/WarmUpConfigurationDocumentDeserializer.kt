/*
 * Reads a WarmUpConfiguration from a CBOR deserializer and fills a builder field by field. Two
 * descriptors, one boolean and one integer, are registered on the object descriptor, and the read
 * loop matches each incoming field against them. The builder is then passed through correctErrors
 * and built.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.WarmUpConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

public fun deserializeWarmUpConfigurationDocument(deserializer: CborDeserializer): WarmUpConfiguration {
    val builder = WarmUpConfiguration.Builder()
    val onlyStartEvaluatingAfterWarmUpPeriodEndsDescriptor = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("OnlyStartEvaluatingAfterWarmUpPeriodEnds"))
    val warmUpPeriodDurationInMinutesDescriptor = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("WarmUpPeriodDurationInMinutes"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("WarmUpConfiguration"))
        field(onlyStartEvaluatingAfterWarmUpPeriodEndsDescriptor)
        field(warmUpPeriodDurationInMinutesDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // The loop ends only when findNextFieldIndex returns null, meaning no fields remain;
        // fields may arrive in any order because each is matched by descriptor index.
        loop@while (true) {
            when (findNextFieldIndex()) {
                onlyStartEvaluatingAfterWarmUpPeriodEndsDescriptor.index -> builder.onlyStartEvaluatingAfterWarmUpPeriodEnds = deserializeBoolean()
                warmUpPeriodDurationInMinutesDescriptor.index -> builder.warmUpPeriodDurationInMinutes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after every field has been read and before build, so it sees the final values,
    // including fields that were never present.
    builder.correctErrors()

    return builder.build()
}
