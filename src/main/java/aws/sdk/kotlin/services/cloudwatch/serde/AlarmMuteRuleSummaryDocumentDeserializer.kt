/*
 * Reads one CBOR map into an AlarmMuteRuleSummary. Field descriptors name the expected keys,
 * deserializeStruct walks the map, and each recognized key is decoded into the matching Builder
 * property before correctErrors and build finish the object. Keys may arrive in any order, absent
 * keys leave their Builder properties untouched, and unrecognized keys are skipped.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.AlarmMuteRuleStatus
import aws.sdk.kotlin.services.cloudwatch.model.AlarmMuteRuleSummary
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeAlarmMuteRuleSummaryDocument(deserializer: CborDeserializer): AlarmMuteRuleSummary {
    val builder = AlarmMuteRuleSummary.Builder()
    // The descriptors are rebuilt on every call. Their serial names must match the wire keys
    // exactly, since findNextFieldIndex maps each incoming key to a registered descriptor's index.
    val ALARMMUTERULEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmMuteRuleArn"))
    val EXPIREDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("ExpireDate"))
    val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("LastUpdatedTimestamp"))
    val MUTETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MuteType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AlarmMuteRuleSummary"))
        field(ALARMMUTERULEARN_DESCRIPTOR)
        field(EXPIREDATE_DESCRIPTOR)
        field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
        field(MUTETYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALARMMUTERULEARN_DESCRIPTOR.index -> builder.alarmMuteRuleArn = deserializeString()
                // Both timestamps in this struct are decoded as epoch seconds.
                EXPIREDATE_DESCRIPTOR.index -> builder.expireDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MUTETYPE_DESCRIPTOR.index -> builder.muteType = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = AlarmMuteRuleStatus.fromValue(deserializeString())
                // A null index means the map has no more entries, which ends the loop. Keys with
                // no registered descriptor fall to skipValue, so their values are consumed without
                // stopping the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
