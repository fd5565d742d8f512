/*
 * Reads one CBOR-encoded AlarmHistoryItem structure into its builder and returns the built model.
 * Eight local field descriptors are registered on an object descriptor. deserializeStruct uses
 * that descriptor to map each incoming key to an index, and a when block routes that index to the
 * matching builder property. A single string-to-string map field gets its own nested
 * deserializeMap pass. Two enum fields are read as strings and converted with fromValue.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AlarmHistoryItem
import aws.sdk.kotlin.services.cloudwatch.model.AlarmType
import aws.sdk.kotlin.services.cloudwatch.model.HistoryItemType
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
 * The builder is filled in whatever order the fields appear in the input, and a repeated key
 * leaves the last value read. Fields that never appear are not assigned here.
 */
internal fun deserializeAlarmHistoryItemDocument(deserializer: CborDeserializer): AlarmHistoryItem {
    val builder = AlarmHistoryItem.Builder()
    run {
        val ALARMCONTRIBUTORATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("AlarmContributorAttributes"))
        val ALARMCONTRIBUTORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmContributorId"))
        val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmName"))
        val ALARMTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("AlarmType"))
        val HISTORYDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("HistoryData"))
        val HISTORYITEMTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("HistoryItemType"))
        val HISTORYSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("HistorySummary"))
        val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("Timestamp"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(CborSerialName("AlarmHistoryItem"))
            field(ALARMCONTRIBUTORATTRIBUTES_DESCRIPTOR)
            field(ALARMCONTRIBUTORID_DESCRIPTOR)
            field(ALARMNAME_DESCRIPTOR)
            field(ALARMTYPE_DESCRIPTOR)
            field(HISTORYDATA_DESCRIPTOR)
            field(HISTORYITEMTYPE_DESCRIPTOR)
            field(HISTORYSUMMARY_DESCRIPTOR)
            field(TIMESTAMP_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    // The nested map read runs to completion before control returns to the struct
                    // loop, so the loop resumes at the next struct field.
                    ALARMCONTRIBUTORATTRIBUTES_DESCRIPTOR.index -> builder.alarmContributorAttributes =
                        deserializer.deserializeMap(ALARMCONTRIBUTORATTRIBUTES_DESCRIPTOR) {
                            val col0 = mutableMapOf<String, String>()
                            while (hasNextEntry()) {
                                val key0 = key()
                                // If an attribute entry has no value, the whole item fails with
                                // DeserializationException instead of storing a null. If a map key
                                // repeats, the later value replaces the earlier one in col0.
                                val value0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'AlarmContributorAttributes'.")
                                col0[key0] = value0
                            }
                            col0
                        }
                    ALARMCONTRIBUTORID_DESCRIPTOR.index -> builder.alarmContributorId = deserializeString()
                    ALARMNAME_DESCRIPTOR.index -> builder.alarmName = deserializeString()
                    // The alarm type arrives as a plain string, and AlarmType.fromValue maps that
                    // string to the model enum.
                    ALARMTYPE_DESCRIPTOR.index -> builder.alarmType = deserializeString().let { AlarmType.fromValue(it) }
                    HISTORYDATA_DESCRIPTOR.index -> builder.historyData = deserializeString()
                    // HistoryItemType follows the same pattern: the raw string is read and then
                    // converted with fromValue.
                    HISTORYITEMTYPE_DESCRIPTOR.index -> builder.historyItemType = deserializeString().let { HistoryItemType.fromValue(it) }
                    HISTORYSUMMARY_DESCRIPTOR.index -> builder.historySummary = deserializeString()
                    // The timestamp is decoded as epoch seconds; for example, 3600 becomes the
                    // instant one hour after the Unix epoch.
                    TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    // A null index marks the end of the struct and stops the loop. Any key outside
                    // the eight descriptors is consumed with skipValue, so the read can continue.
                    null -> break@loop
                    else -> skipValue()
                }
            }
            builder.correctErrors()
        }
    }
    return builder.build()
}
