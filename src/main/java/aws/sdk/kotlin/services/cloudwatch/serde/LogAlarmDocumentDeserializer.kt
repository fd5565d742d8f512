/*
 * Decodes one LogAlarm structure from a CBOR stream into a LogAlarm model object. Each call builds
 * a descriptor per field and registers them in one object descriptor, which gives each field the
 * index the read loop matches on. The loop walks the map's keys in whatever order they arrive and
 * writes each decoded value into a shared builder. Nested configuration structs are handed to
 * their own document deserializers on the same stream. Once the map is exhausted, correctErrors
 * runs on the builder and build produces the result.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator
import aws.sdk.kotlin.services.cloudwatch.model.EvaluationState
import aws.sdk.kotlin.services.cloudwatch.model.LogAlarm
import aws.sdk.kotlin.services.cloudwatch.model.StateValue
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Expects the deserializer to be at the start of a LogAlarm map and leaves it just past that map,
 * so a caller reading an enclosing structure can go on from there.
 */
fun deserializeLogAlarmDocument(deserializer: CborDeserializer): LogAlarm {
    val builder = LogAlarm.Builder()
    // Descriptors are rebuilt on every call; each pairs the CBOR key, matched exactly and
    // case-sensitively, with the serial kind used to read its value.
    val ACTIONLOGLINECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("ActionLogLineCount"))
    val ACTIONLOGLINEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ActionLogLineRoleArn"))
    val ACTIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("ActionsEnabled"))
    val ALARMACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmActions"))
    val ALARMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmArn"))
    val ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("AlarmConfigurationUpdatedTimestamp"))
    val ALARMDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmDescription"))
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmName"))
    val COMPARISONOPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ComparisonOperator"))
    val EVALUATIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("EvaluationState"))
    val INSUFFICIENTDATAACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("InsufficientDataActions"))
    val OKACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("OKActions"))
    val QUERYRESULTSTOALARM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("QueryResultsToAlarm"))
    val QUERYRESULTSTOEVALUATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("QueryResultsToEvaluate"))
    val SCHEDULEDQUERYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ScheduledQueryConfiguration"))
    val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("StateReason"))
    val STATEREASONDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("StateReasonData"))
    val STATETRANSITIONEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StateTransitionedTimestamp"))
    val STATEUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StateUpdatedTimestamp"))
    val STATEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("StateValue"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Threshold"))
    val TREATMISSINGDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("TreatMissingData"))
    val WARMUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("WarmUpConfiguration"))
    // Registering a field here is what gives its descriptor the index compared in the loop below,
    // so a new field needs both a descriptor and a field() entry here, or its key is never
    // matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("LogAlarm"))
        field(ACTIONLOGLINECOUNT_DESCRIPTOR)
        field(ACTIONLOGLINEROLEARN_DESCRIPTOR)
        field(ACTIONSENABLED_DESCRIPTOR)
        field(ALARMACTIONS_DESCRIPTOR)
        field(ALARMARN_DESCRIPTOR)
        field(ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR)
        field(ALARMDESCRIPTION_DESCRIPTOR)
        field(ALARMNAME_DESCRIPTOR)
        field(COMPARISONOPERATOR_DESCRIPTOR)
        field(EVALUATIONSTATE_DESCRIPTOR)
        field(INSUFFICIENTDATAACTIONS_DESCRIPTOR)
        field(OKACTIONS_DESCRIPTOR)
        field(QUERYRESULTSTOALARM_DESCRIPTOR)
        field(QUERYRESULTSTOEVALUATE_DESCRIPTOR)
        field(SCHEDULEDQUERYCONFIGURATION_DESCRIPTOR)
        field(STATEREASON_DESCRIPTOR)
        field(STATEREASONDATA_DESCRIPTOR)
        field(STATETRANSITIONEDTIMESTAMP_DESCRIPTOR)
        field(STATEUPDATEDTIMESTAMP_DESCRIPTOR)
        field(STATEVALUE_DESCRIPTOR)
        field(THRESHOLD_DESCRIPTOR)
        field(TREATMISSINGDATA_DESCRIPTOR)
        field(WARMUPCONFIGURATION_DESCRIPTOR)
    }
    // The lambda runs with the struct reader as receiver, so calls such as findNextFieldIndex and
    // deserializeString read from the map that was just opened.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may come in any order and some may be absent; absent fields are simply never
            // assigned on the builder.
            when (findNextFieldIndex()) {
                ACTIONLOGLINECOUNT_DESCRIPTOR.index -> builder.actionLogLineCount = deserializeInt()
                ACTIONLOGLINEROLEARN_DESCRIPTOR.index -> builder.actionLogLineRoleArn = deserializeString()
                ACTIONSENABLED_DESCRIPTOR.index -> builder.actionsEnabled = deserializeBoolean()
                // An empty CBOR array gives an empty list, not null, while a null element throws
                // and aborts decoding of the whole alarm; the same rule applies to the other two
                // action lists.
                ALARMACTIONS_DESCRIPTOR.index -> builder.alarmActions = deserializeList(ALARMACTIONS_DESCRIPTOR) {
                  val col0 = mutableListOf<kotlin.String>()
                  while (hasNextElement()) {
                      if (nextHasValue()) {
                          val el0 = deserializeString()
                          col0.add(el0)
                      }
                      else throw DeserializationException("Invalid server response, missing required field from 'AlarmActions'.")
                  }
                    col0
                }
                ALARMARN_DESCRIPTOR.index -> builder.alarmArn = deserializeString()
                // Read as epoch seconds, so an encoded 60 becomes the instant one minute after the
                // Unix epoch.
                ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.alarmConfigurationUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ALARMDESCRIPTION_DESCRIPTOR.index -> builder.alarmDescription = deserializeString()
                ALARMNAME_DESCRIPTOR.index -> builder.alarmName = deserializeString()
                // The enum arrives as its wire string, and fromValue turns that string into the
                // model enum; EvaluationState and StateValue are handled the same way.
                COMPARISONOPERATOR_DESCRIPTOR.index -> builder.comparisonOperator = ComparisonOperator.fromValue(deserializeString())
                EVALUATIONSTATE_DESCRIPTOR.index -> builder.evaluationState = EvaluationState.fromValue(deserializeString())
                // Same element rule as AlarmActions: each element must be a non-null string.
                INSUFFICIENTDATAACTIONS_DESCRIPTOR.index -> builder.insufficientDataActions = deserializeList(INSUFFICIENTDATAACTIONS_DESCRIPTOR) {
                  val col0 = mutableListOf<kotlin.String>()
                  while (hasNextElement()) {
                      if (nextHasValue()) {
                          val el0 = deserializeString()
                          col0.add(el0)
                      }
                      else throw DeserializationException("Invalid server response, missing required field from 'InsufficientDataActions'.")
                  }
                    col0
                }
                // The wire key is OKActions, and it fills okActions on the builder.
                OKACTIONS_DESCRIPTOR.index -> builder.okActions = deserializeList(OKACTIONS_DESCRIPTOR) {
                  val col0 = mutableListOf<kotlin.String>()
                  while (hasNextElement()) {
                      if (nextHasValue()) {
                          val el0 = deserializeString()
                          col0.add(el0)
                      }
                      else throw DeserializationException("Invalid server response, missing required field from 'OKActions'.")
                  }
                    col0
                }
                // Both query result counts are plain integers taken as encoded, with no range
                // check here.
                QUERYRESULTSTOALARM_DESCRIPTOR.index -> builder.queryResultsToAlarm = deserializeInt()
                QUERYRESULTSTOEVALUATE_DESCRIPTOR.index -> builder.queryResultsToEvaluate = deserializeInt()
                // The same deserializer is passed on so the nested reader continues from the
                // current stream position and consumes the whole nested map before this loop asks
                // for the next key.
                SCHEDULEDQUERYCONFIGURATION_DESCRIPTOR.index -> builder.scheduledQueryConfiguration = deserializeScheduledQueryConfigurationDocument(deserializer)
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                STATEREASONDATA_DESCRIPTOR.index -> builder.stateReasonData = deserializeString()
                // Both state timestamps use the same epoch-seconds format as the configuration
                // timestamp.
                STATETRANSITIONEDTIMESTAMP_DESCRIPTOR.index -> builder.stateTransitionedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATEUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.stateUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATEVALUE_DESCRIPTOR.index -> builder.stateValue = StateValue.fromValue(deserializeString())
                // Threshold is the only floating-point field and is read as a double.
                THRESHOLD_DESCRIPTOR.index -> builder.threshold = deserializeDouble()
                TREATMISSINGDATA_DESCRIPTOR.index -> builder.treatMissingData = deserializeString()
                // Decoded by its own document deserializer, the same way as
                // ScheduledQueryConfiguration.
                WARMUPCONFIGURATION_DESCRIPTOR.index -> builder.warmUpConfiguration = deserializeWarmUpConfigurationDocument(deserializer)
                // A null index means the map has no more keys; the label is needed because a bare
                // break here would not be tied to the while loop. Any key not registered above
                // reaches the else branch, where skipValue discards its value, including nested
                // content, so unknown fields do not stop decoding.
                null -> { break@loop }
                else -> skipValue()
            }
          }
        }
    
    // Runs only after the whole map has been read, so it sees every field the loop set, before
    // build turns the builder into the immutable LogAlarm.
    builder.correctErrors()
    return builder.build()
}
