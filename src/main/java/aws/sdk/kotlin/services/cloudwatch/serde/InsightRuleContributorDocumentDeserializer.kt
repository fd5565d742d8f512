/*
 * Reads one InsightRuleContributor from CBOR: its aggregate value, a list of datapoints and a list
 * of string keys. Each datapoint is read by deserializeInsightRuleContributorDatapointDocument on
 * the same deserializer, so the stream position moves through the nested struct before the next
 * list element is checked. Fields without a descriptor are skipped, and the builder is built only
 * after the whole struct is read.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.InsightRuleContributor
import aws.sdk.kotlin.services.cloudwatch.model.InsightRuleContributorDatapoint
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

public fun deserializeInsightRuleContributorDocument(deserializer: CborDeserializer): InsightRuleContributor {
    val builder = InsightRuleContributor.Builder()
    val APPROXIMATEAGGREGATEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("ApproximateAggregateValue"))
    val DATAPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Datapoints"))
    val KEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Keys"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("InsightRuleContributor"))
        field(APPROXIMATEAGGREGATEVALUE_DESCRIPTOR)
        field(DATAPOINTS_DESCRIPTOR)
        field(KEYS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPROXIMATEAGGREGATEVALUE_DESCRIPTOR.index -> {
                    builder.approximateAggregateValue = deserializeDouble()
                }

                DATAPOINTS_DESCRIPTOR.index -> {
                    // The list block runs on the same stream. An empty list returns an empty,
                    // non-null list, since hasNextElement is false at once.
                    builder.datapoints = deserializer.deserializeList(DATAPOINTS_DESCRIPTOR) {
                        val col0 = mutableListOf<InsightRuleContributorDatapoint>()
                        while (hasNextElement()) {
                            // A null element is rejected rather than dropped: for a list [p1,
                            // null] the second check throws, and no datapoints are kept.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'Datapoints'.")
                            }
                            val el0 = deserializeInsightRuleContributorDatapointDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                }

                KEYS_DESCRIPTOR.index -> {
                    builder.keys = deserializer.deserializeList(KEYS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // Keys follow the same rule: a null element, as in ["a", null], fails
                            // the whole response instead of leaving a gap in the list.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'Keys'.")
                            }
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        col0
                    }
                }

                // When the struct ends, lists not present in the payload stay unset on the
                // builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
