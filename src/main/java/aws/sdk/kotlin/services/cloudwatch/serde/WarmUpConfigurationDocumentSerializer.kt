/*
 * Writes a WarmUpConfiguration into the given serializer as a struct named by its CBOR serial
 * name. Each of its two optional members is written only when it is non-null, so an all-null input
 * produces a struct with no fields.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.WarmUpConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeWarmUpConfigurationDocument(serializer: Serializer, input: WarmUpConfiguration) {
    val onlyStartEvaluatingAfterWarmUpPeriodEndsDescriptor = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("OnlyStartEvaluatingAfterWarmUpPeriodEnds"))
    val warmUpPeriodDurationInMinutesDescriptor = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("WarmUpPeriodDurationInMinutes"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("WarmUpConfiguration"))
        field(onlyStartEvaluatingAfterWarmUpPeriodEndsDescriptor)
        field(warmUpPeriodDurationInMinutesDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        // The duration is written before the boolean, which is the reverse of the order they are
        // added to the descriptor. The matching deserializer looks each field up by index in a
        // loop, so it does not rely on this order.
        input.warmUpPeriodDurationInMinutes?.let { field(warmUpPeriodDurationInMinutesDescriptor, it) }
        input.onlyStartEvaluatingAfterWarmUpPeriodEnds?.let { field(onlyStartEvaluatingAfterWarmUpPeriodEndsDescriptor, it) }
    }
}
