/*
 * Reads one InsightRuleContributorDatapoint from a CBOR deserializer that the caller has
 * positioned at the struct, so it can be called once per element while a list is being read.
 * Fields are matched by name through descriptors, and the builder is built once the struct ends.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.InsightRuleContributorDatapoint
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializeInsightRuleContributorDatapointDocument(deserializer: CborDeserializer): InsightRuleContributorDatapoint {
    val builder = InsightRuleContributorDatapoint.Builder()
    val APPROXIMATEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("ApproximateValue"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("Timestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("InsightRuleContributorDatapoint"))
        field(APPROXIMATEVALUE_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPROXIMATEVALUE_DESCRIPTOR.index -> {
                    builder.approximateValue = deserializeDouble()
                }

                TIMESTAMP_DESCRIPTOR.index -> {
                    // The value is taken as seconds since the Unix epoch, so 60 decodes to one
                    // minute past midnight UTC on 1 January 1970.
                    builder.timestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                }

                // A null index ends the struct; unknown fields are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
