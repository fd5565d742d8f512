/*
 * Reads one MetricAlarm object from a CBOR stream and returns it, filling a MetricAlarm.Builder
 * one field at a time. Field descriptors are declared per member and registered in an object
 * descriptor. The loop then asks the deserializer for the index of each next key and dispatches to
 * a reader chosen by that field's kind. Nested structs and list elements are handed to other
 * document deserializers that read from the same deserializer, so all readers share one stream
 * position and each must consume exactly its own value. Unknown keys are skipped, and the
 * builder's correctErrors runs after the loop and before build.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator
import aws.sdk.kotlin.services.cloudwatch.model.Dimension
import aws.sdk.kotlin.services.cloudwatch.model.EvaluationState
import aws.sdk.kotlin.services.cloudwatch.model.MetricAlarm
import aws.sdk.kotlin.services.cloudwatch.model.MetricDataQuery
import aws.sdk.kotlin.services.cloudwatch.model.StandardUnit
import aws.sdk.kotlin.services.cloudwatch.model.StateValue
import aws.sdk.kotlin.services.cloudwatch.model.Statistic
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
 * The deserializer must be positioned at the start of a MetricAlarm map. Any member absent from
 * the input is never assigned and keeps whatever the builder holds by default. If a key occurs
 * twice, the second branch run overwrites the first, so the last value wins.
 */
internal fun deserializeMetricAlarmDocument(deserializer: CborDeserializer): MetricAlarm {
    val builder = MetricAlarm.Builder()
    // The when branches below match on each descriptor's index, which comes from its field()
    // registration in OBJ_DESCRIPTOR. Adding a member therefore needs both a descriptor here and a
    // field() call below. These descriptors are rebuilt on every call rather than shared.
    val ACTIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("ActionsEnabled"))
    val ALARMACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmActions"))
    val ALARMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmArn"))
    // Timestamp-kind members are read below with deserializeInstant in EPOCH_SECONDS format.
    val ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("AlarmConfigurationUpdatedTimestamp"))
    val ALARMDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmDescription"))
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmName"))
    // Enum-kind members are read below as plain strings and then converted with the enum type's
    // fromValue.
    val COMPARISONOPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ComparisonOperator"))
    val DATAPOINTSTOALARM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("DatapointsToAlarm"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    // Although named like a percentile, this member is declared and read as a String, not a
    // number.
    val EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("EvaluateLowSampleCountPercentile"))
    val EVALUATIONCRITERIA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("EvaluationCriteria"))
    val EVALUATIONINTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("EvaluationInterval"))
    val EVALUATIONPERIODS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("EvaluationPeriods"))
    val EVALUATIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("EvaluationState"))
    val EVALUATIONWINDOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("EvaluationWindow"))
    val EXTENDEDSTATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ExtendedStatistic"))
    val INSUFFICIENTDATAACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("InsufficientDataActions"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Metrics"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val OKACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("OKActions"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("Period"))
    val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("StateReason"))
    val STATEREASONDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("StateReasonData"))
    val STATETRANSITIONEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StateTransitionedTimestamp"))
    val STATEUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StateUpdatedTimestamp"))
    val STATEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("StateValue"))
    val STATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Statistic"))
    // Threshold is the only Double member and is read with deserializeDouble.
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Threshold"))
    val THRESHOLDMETRICID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ThresholdMetricId"))
    val TREATMISSINGDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("TreatMissingData"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Unit"))
    val WARMUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("WarmUpConfiguration"))
    // The CborSerialName trait gives the struct its serial name. The field() calls attach every
    // descriptor declared above, so each branch in the loop can be reached.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricAlarm"))
        field(ACTIONSENABLED_DESCRIPTOR)
        field(ALARMACTIONS_DESCRIPTOR)
        field(ALARMARN_DESCRIPTOR)
        field(ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR)
        field(ALARMDESCRIPTION_DESCRIPTOR)
        field(ALARMNAME_DESCRIPTOR)
        field(COMPARISONOPERATOR_DESCRIPTOR)
        field(DATAPOINTSTOALARM_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR)
        field(EVALUATIONCRITERIA_DESCRIPTOR)
        field(EVALUATIONINTERVAL_DESCRIPTOR)
        field(EVALUATIONPERIODS_DESCRIPTOR)
        field(EVALUATIONSTATE_DESCRIPTOR)
        field(EVALUATIONWINDOW_DESCRIPTOR)
        field(EXTENDEDSTATISTIC_DESCRIPTOR)
        field(INSUFFICIENTDATAACTIONS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(OKACTIONS_DESCRIPTOR)
        field(PERIOD_DESCRIPTOR)
        field(STATEREASON_DESCRIPTOR)
        field(STATEREASONDATA_DESCRIPTOR)
        field(STATETRANSITIONEDTIMESTAMP_DESCRIPTOR)
        field(STATEUPDATEDTIMESTAMP_DESCRIPTOR)
        field(STATEVALUE_DESCRIPTOR)
        field(STATISTIC_DESCRIPTOR)
        field(THRESHOLD_DESCRIPTOR)
        field(THRESHOLDMETRICID_DESCRIPTOR)
        field(TREATMISSINGDATA_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
        field(WARMUPCONFIGURATION_DESCRIPTOR)
    }

    // Everything inside the block reads from the struct scope, so deserializeString and similar
    // calls consume the value of the key just found.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The labeled loop lets the null branch leave the loop from inside the when.
        loop@while (true) {
            // findNextFieldIndex yields a registered descriptor's index for a known key, null once
            // the map is exhausted, or some other value for a key this function does not register.
            when (findNextFieldIndex()) {
                // Each scalar branch consumes exactly one value and assigns it directly to the
                // builder.
                ACTIONSENABLED_DESCRIPTOR.index -> builder.actionsEnabled = deserializeBoolean()

                // The list is read through the outer deserializer with the field's own descriptor,
                // into a fresh list that keeps wire order. A present but empty array yields an
                // empty list, not an unset property.
                ALARMACTIONS_DESCRIPTOR.index -> builder.alarmActions = deserializer.deserializeList(ALARMACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element is rejected rather than dropped, so one null entry aborts
                        // decoding of the whole alarm with a DeserializationException.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'AlarmActions'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }

                ALARMARN_DESCRIPTOR.index -> builder.alarmArn = deserializeString()

                // With EPOCH_SECONDS, a wire value of 90 becomes the instant 90 seconds after the
                // Unix epoch.
                ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.alarmConfigurationUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                ALARMDESCRIPTION_DESCRIPTOR.index -> builder.alarmDescription = deserializeString()

                ALARMNAME_DESCRIPTOR.index -> builder.alarmName = deserializeString()

                // The wire string is passed to ComparisonOperator.fromValue unchanged, so the
                // string's exact spelling decides the result.
                COMPARISONOPERATOR_DESCRIPTOR.index -> builder.comparisonOperator = ComparisonOperator.fromValue(deserializeString())

                DATAPOINTSTOALARM_DESCRIPTOR.index -> builder.datapointsToAlarm = deserializeInt()

                // Each Dimension element is a nested struct read by deserializeDimensionDocument
                // from the same deserializer. That reader must consume the whole element before
                // hasNextElement is checked again.
                DIMENSIONS_DESCRIPTOR.index -> builder.dimensions = deserializer.deserializeList(DIMENSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Dimension>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Dimensions'.")
                        val el0 = deserializeDimensionDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }

                EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR.index -> builder.evaluateLowSampleCountPercentile = deserializeString()

                // The nested EvaluationCriteria map is read entirely by its own document function
                // before control returns to this loop.
                EVALUATIONCRITERIA_DESCRIPTOR.index -> builder.evaluationCriteria = deserializeEvaluationCriteriaDocument(deserializer)

                EVALUATIONINTERVAL_DESCRIPTOR.index -> builder.evaluationInterval = deserializeInt()

                EVALUATIONPERIODS_DESCRIPTOR.index -> builder.evaluationPeriods = deserializeInt()

                // EvaluationState, StateValue, Statistic and Unit follow the same pattern: read a
                // string, then map it with fromValue.
                EVALUATIONSTATE_DESCRIPTOR.index -> builder.evaluationState = EvaluationState.fromValue(deserializeString())

                // The nested struct is consumed by deserializeEvaluationWindowDocument, which
                // shares this deserializer's position.
                EVALUATIONWINDOW_DESCRIPTOR.index -> builder.evaluationWindow = deserializeEvaluationWindowDocument(deserializer)

                EXTENDEDSTATISTIC_DESCRIPTOR.index -> builder.extendedStatistic = deserializeString()

                // InsufficientDataActions is read exactly like AlarmActions. It yields an ordered
                // list of non-null strings, and any null element throws.
                INSUFFICIENTDATAACTIONS_DESCRIPTOR.index -> builder.insufficientDataActions = deserializer.deserializeList(INSUFFICIENTDATAACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'InsufficientDataActions'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }

                METRICNAME_DESCRIPTOR.index -> builder.metricName = deserializeString()

                // Metrics elements are MetricDataQuery structs, each read in full by
                // deserializeMetricDataQueryDocument. For example, an array of three queries
                // produces a three-element list in the same order.
                METRICS_DESCRIPTOR.index -> builder.metrics = deserializer.deserializeList(METRICS_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricDataQuery>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Metrics'.")
                        val el0 = deserializeMetricDataQueryDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }

                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()

                // OKActions uses the same list pattern, so a null entry throws rather than being
                // skipped.
                OKACTIONS_DESCRIPTOR.index -> builder.okActions = deserializer.deserializeList(OKACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'OKActions'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }

                PERIOD_DESCRIPTOR.index -> builder.period = deserializeInt()

                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()

                STATEREASONDATA_DESCRIPTOR.index -> builder.stateReasonData = deserializeString()

                // Both state timestamps use epoch seconds, like
                // AlarmConfigurationUpdatedTimestamp.
                STATETRANSITIONEDTIMESTAMP_DESCRIPTOR.index -> builder.stateTransitionedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                STATEUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.stateUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                STATEVALUE_DESCRIPTOR.index -> builder.stateValue = StateValue.fromValue(deserializeString())

                STATISTIC_DESCRIPTOR.index -> builder.statistic = Statistic.fromValue(deserializeString())

                THRESHOLD_DESCRIPTOR.index -> builder.threshold = deserializeDouble()

                THRESHOLDMETRICID_DESCRIPTOR.index -> builder.thresholdMetricId = deserializeString()

                TREATMISSINGDATA_DESCRIPTOR.index -> builder.treatMissingData = deserializeString()

                // The unit string goes through StandardUnit.fromValue, in the same way as the
                // other enum-kind members.
                UNIT_DESCRIPTOR.index -> builder.unit = StandardUnit.fromValue(deserializeString())

                // The nested WarmUpConfiguration struct is read in full by its own document
                // function.
                WARMUPCONFIGURATION_DESCRIPTOR.index -> builder.warmUpConfiguration = deserializeWarmUpConfigurationDocument(deserializer)

                // Reaching null means every key in the map has been visited, so the loop ends and
                // the struct block can finish.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs only after every key has been read, so it sees the final assigned values
    // before build is called.
    builder.correctErrors()
    // The result reflects all assigned fields plus whatever changes correctErrors made to the
    // builder.
    return builder.build()
}
