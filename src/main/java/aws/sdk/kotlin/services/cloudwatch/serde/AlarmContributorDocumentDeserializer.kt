/*
 * Reads one CBOR-encoded AlarmContributor structure and returns the built model. Four field
 * descriptors are registered on an object descriptor. deserializeStruct uses that descriptor to
 * turn each incoming key into a field index. The loop then dispatches on that index until the
 * struct runs out of fields.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AlarmContributor
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Fields may arrive in any order, and each recognized one is written to the builder as soon as it
 * is read. If a key repeats, the builder keeps the value read last.
 */
internal fun deserializeAlarmContributorDocument(deserializer: CborDeserializer): AlarmContributor {
    val builder = AlarmContributor.Builder()
    run {
        val CONTRIBUTORATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("ContributorAttributes"))
        val CONTRIBUTORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ContributorId"))
        val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("StateReason"))
        val STATETRANSITIONEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StateTransitionedTimestamp"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(CborSerialName("AlarmContributor"))
            field(CONTRIBUTORATTRIBUTES_DESCRIPTOR)
            field(CONTRIBUTORID_DESCRIPTOR)
            field(STATEREASON_DESCRIPTOR)
            field(STATETRANSITIONEDTIMESTAMP_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // A null index means the struct has no more fields and ends the loop. Keys that
                // match none of the four descriptors are passed over with skipValue, so they don't
                // stop the read.
                when (findNextFieldIndex()) {
                    CONTRIBUTORATTRIBUTES_DESCRIPTOR.index -> builder.contributorAttributes =
                        deserializer.deserializeMap(CONTRIBUTORATTRIBUTES_DESCRIPTOR) {
                            val col0 = mutableMapOf<String, String>()
                            while (hasNextEntry()) {
                                val key0 = key()
                                // If a map entry has no value, the whole read fails with
                                // DeserializationException rather than storing a null. If a map
                                // key repeats, the later value overwrites the earlier one in col0.
                                val value0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'ContributorAttributes'.")
                                col0[key0] = value0
                            }
                            col0
                        }
                    CONTRIBUTORID_DESCRIPTOR.index -> builder.contributorId = deserializeString()
                    STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                    // The timestamp is read as a numeric epoch-seconds value; for example, 90
                    // becomes the instant 90 seconds after the Unix epoch.
                    STATETRANSITIONEDTIMESTAMP_DESCRIPTOR.index -> builder.stateTransitionedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    null -> break@loop
                    else -> skipValue()
                }
            }
            builder.correctErrors()
        }
    }
    return builder.build()
}
