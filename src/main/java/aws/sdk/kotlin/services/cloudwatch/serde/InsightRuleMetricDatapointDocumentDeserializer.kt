/*
 * Reads an InsightRuleMetricDatapoint from a CBOR struct by mapping each known key to a builder
 * property: seven statistics as doubles and Timestamp as an instant in epoch seconds. Members may
 * arrive in any order, and unknown keys are skipped. A key that never appears leaves its property
 * unset before correctErrors and build run.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.InsightRuleMetricDatapoint
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeInsightRuleMetricDatapointDocument(deserializer: CborDeserializer): InsightRuleMetricDatapoint {
    val builder = InsightRuleMetricDatapoint.Builder()
    val AVERAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Average"))
    val MAXCONTRIBUTORVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("MaxContributorValue"))
    val MAXIMUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Maximum"))
    val MINIMUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Minimum"))
    val SAMPLECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("SampleCount"))
    val SUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Sum"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("Timestamp"))
    val UNIQUECONTRIBUTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("UniqueContributors"))
    // Each descriptor is registered here so that findNextFieldIndex can turn a wire key such as
    // Sum into the descriptor index the when below matches on.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("InsightRuleMetricDatapoint"))
        field(AVERAGE_DESCRIPTOR)
        field(MAXCONTRIBUTORVALUE_DESCRIPTOR)
        field(MAXIMUM_DESCRIPTOR)
        field(MINIMUM_DESCRIPTOR)
        field(SAMPLECOUNT_DESCRIPTOR)
        field(SUM_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
        field(UNIQUECONTRIBUTORS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AVERAGE_DESCRIPTOR.index -> builder.average = deserializeDouble()
                MAXCONTRIBUTORVALUE_DESCRIPTOR.index -> builder.maxContributorValue = deserializeDouble()
                MAXIMUM_DESCRIPTOR.index -> builder.maximum = deserializeDouble()
                MINIMUM_DESCRIPTOR.index -> builder.minimum = deserializeDouble()
                SAMPLECOUNT_DESCRIPTOR.index -> builder.sampleCount = deserializeDouble()
                SUM_DESCRIPTOR.index -> builder.sum = deserializeDouble()
                // The timestamp is read as epoch seconds. For example, a value of 90 becomes an
                // instant one and a half minutes after the Unix epoch.
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                UNIQUECONTRIBUTORS_DESCRIPTOR.index -> builder.uniqueContributors = deserializeDouble()
                // findNextFieldIndex returns null once the struct has no more members, and that is
                // the only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build, after every member has been consumed.
    builder.correctErrors()
    return builder.build()
}
