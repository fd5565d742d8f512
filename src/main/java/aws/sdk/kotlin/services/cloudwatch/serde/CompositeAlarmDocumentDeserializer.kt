/*
 * Builds a CompositeAlarm from a CBOR map. It declares one descriptor per wire key, registers them
 * on an object descriptor, then loops over the map inside deserializeStruct, where each recognized
 * key writes its decoded value to the Builder. Scalars are read directly, the two enums are read
 * as strings and mapped with fromValue, timestamps are read as epoch seconds, and the three action
 * lists are collected into new mutable lists. Unrecognized keys are skipped, and after the loop
 * correctErrors runs before build returns the alarm.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ActionsSuppressedBy
import aws.sdk.kotlin.services.cloudwatch.model.CompositeAlarm
import aws.sdk.kotlin.services.cloudwatch.model.StateValue
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeCompositeAlarmDocument(deserializer: CborDeserializer): CompositeAlarm {
    val builder = CompositeAlarm.Builder()
    // Each descriptor pairs the exact wire key with its serial kind. A key spelled differently
    // here would never match and would be skipped silently by skipValue.
    val ACTIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("ActionsEnabled"))
    val ACTIONSSUPPRESSEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ActionsSuppressedBy"))
    val ACTIONSSUPPRESSEDREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ActionsSuppressedReason"))
    val ACTIONSSUPPRESSOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ActionsSuppressor"))
    // The two period fields are declared as Integer and read with deserializeInt below, so the
    // Builder receives Int values.
    val ACTIONSSUPPRESSOREXTENSIONPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("ActionsSuppressorExtensionPeriod"))
    val ACTIONSSUPPRESSORWAITPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("ActionsSuppressorWaitPeriod"))
    val ALARMACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmActions"))
    val ALARMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmArn"))
    val ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("AlarmConfigurationUpdatedTimestamp"))
    val ALARMDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmDescription"))
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmName"))
    val ALARMRULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmRule"))
    val INSUFFICIENTDATAACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("InsufficientDataActions"))
    val OKACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("OKActions"))
    val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("StateReason"))
    val STATEREASONDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("StateReasonData"))
    val STATETRANSITIONEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StateTransitionedTimestamp"))
    val STATEUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StateUpdatedTimestamp"))
    val STATEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("StateValue"))
    // findNextFieldIndex resolves incoming keys against the descriptors registered on this object
    // descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("CompositeAlarm"))
        field(ACTIONSENABLED_DESCRIPTOR)
        field(ACTIONSSUPPRESSEDBY_DESCRIPTOR)
        field(ACTIONSSUPPRESSEDREASON_DESCRIPTOR)
        field(ACTIONSSUPPRESSOR_DESCRIPTOR)
        field(ACTIONSSUPPRESSOREXTENSIONPERIOD_DESCRIPTOR)
        field(ACTIONSSUPPRESSORWAITPERIOD_DESCRIPTOR)
        field(ALARMACTIONS_DESCRIPTOR)
        field(ALARMARN_DESCRIPTOR)
        field(ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR)
        field(ALARMDESCRIPTION_DESCRIPTOR)
        field(ALARMNAME_DESCRIPTOR)
        field(ALARMRULE_DESCRIPTOR)
        field(INSUFFICIENTDATAACTIONS_DESCRIPTOR)
        field(OKACTIONS_DESCRIPTOR)
        field(STATEREASON_DESCRIPTOR)
        field(STATEREASONDATA_DESCRIPTOR)
        field(STATETRANSITIONEDTIMESTAMP_DESCRIPTOR)
        field(STATEUPDATEDTIMESTAMP_DESCRIPTOR)
        field(STATEVALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Values are assigned as keys arrive, so if a key repeats in the map, the later
                // value overwrites the earlier one.
                ACTIONSENABLED_DESCRIPTOR.index -> builder.actionsEnabled = deserializeBoolean()
                // The enum arrives as a string, and fromValue maps it to an ActionsSuppressedBy
                // value.
                ACTIONSSUPPRESSEDBY_DESCRIPTOR.index -> builder.actionsSuppressedBy = ActionsSuppressedBy.fromValue(deserializeString())
                ACTIONSSUPPRESSEDREASON_DESCRIPTOR.index -> builder.actionsSuppressedReason = deserializeString()
                ACTIONSSUPPRESSOR_DESCRIPTOR.index -> builder.actionsSuppressor = deserializeString()
                ACTIONSSUPPRESSOREXTENSIONPERIOD_DESCRIPTOR.index -> builder.actionsSuppressorExtensionPeriod = deserializeInt()
                ACTIONSSUPPRESSORWAITPERIOD_DESCRIPTOR.index -> builder.actionsSuppressorWaitPeriod = deserializeInt()
                // The list is read with the outer deserializer's list reader. Each element must be
                // present, and the completed mutable list is the lambda's result, which is
                // assigned to alarmActions.
                ALARMACTIONS_DESCRIPTOR.index -> builder.alarmActions = deserializer.deserializeList(ALARMACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element aborts the whole alarm with a DeserializationException
                        // naming AlarmActions, rather than producing a list with gaps.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'AlarmActions'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                ALARMARN_DESCRIPTOR.index -> builder.alarmArn = deserializeString()
                // Epoch-seconds decoding here matches the other three timestamp fields of the
                // alarm.
                ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.alarmConfigurationUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ALARMDESCRIPTION_DESCRIPTOR.index -> builder.alarmDescription = deserializeString()
                ALARMNAME_DESCRIPTOR.index -> builder.alarmName = deserializeString()
                ALARMRULE_DESCRIPTOR.index -> builder.alarmRule = deserializeString()
                // Uses the same collection pattern as AlarmActions, with its own error message
                // naming InsufficientDataActions so a failure points at the offending list.
                INSUFFICIENTDATAACTIONS_DESCRIPTOR.index -> builder.insufficientDataActions = deserializer.deserializeList(INSUFFICIENTDATAACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'InsufficientDataActions'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                // OKActions follows the same pattern. An empty CBOR array yields an empty list
                // rather than null, because the list is created before the element loop runs.
                OKACTIONS_DESCRIPTOR.index -> builder.okActions = deserializer.deserializeList(OKACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'OKActions'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                STATEREASONDATA_DESCRIPTOR.index -> builder.stateReasonData = deserializeString()
                STATETRANSITIONEDTIMESTAMP_DESCRIPTOR.index -> builder.stateTransitionedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATEUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.stateUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // StateValue is the second enum field and is mapped the same way as
                // ActionsSuppressedBy.
                STATEVALUE_DESCRIPTOR.index -> builder.stateValue = StateValue.fromValue(deserializeString())
                // The loop ends only when findNextFieldIndex reports no further field. Any index
                // not matched above is consumed by skipValue so parsing can continue past it.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The returned Builder is discarded, so any corrections must be made on this same Builder for
    // build to see them.
    builder.correctErrors()
    return builder.build()
}
