/*
 * Reads one CloudWatch MetricAlarm XML element into a MetricAlarm model. It declares one field
 * descriptor per alarm property, registers them on an object descriptor, then streams child
 * elements, matching each one by descriptor index and storing the converted value on a builder.
 * List-valued properties are read element by element into new lists, and Dimension and
 * MetricDataQuery entries are passed to their own document readers. Enum-typed properties are read
 * as text and converted with each enum's fromValue. When the struct ends, the builder runs
 * correctErrors and then build.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator
import aws.sdk.kotlin.services.cloudwatch.model.Dimension
import aws.sdk.kotlin.services.cloudwatch.model.EvaluationState
import aws.sdk.kotlin.services.cloudwatch.model.MetricAlarm
import aws.sdk.kotlin.services.cloudwatch.model.MetricDataQuery
import aws.sdk.kotlin.services.cloudwatch.model.StandardUnit
import aws.sdk.kotlin.services.cloudwatch.model.StateValue
import aws.sdk.kotlin.services.cloudwatch.model.Statistic
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The deserializer must be positioned at a MetricAlarm element. Child elements that appear are
 * copied onto the builder, and absent ones are never assigned.
 */
fun deserializeMetricAlarmDocument(deserializer: Deserializer): MetricAlarm {
    // The builder collects fields in whatever order the XML supplies them, so element order in the
    // document does not matter.
    val builder = MetricAlarm.Builder()
    // Each descriptor pairs a serial kind with the XML element name it matches. The local name,
    // such as ACTIONSENABLED_DESCRIPTOR, is only used for matching inside this function.
    val ACTIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("ActionsEnabled"))
    val ALARMACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AlarmActions"))
    val ALARMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AlarmArn"))
    // The kind is Timestamp, but the value is read as text and parsed as ISO 8601 in the loop
    // below, not with a timestamp reader.
    val ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("AlarmConfigurationUpdatedTimestamp"))
    val ALARMDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AlarmDescription"))
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AlarmName"))
    val COMPARISONOPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("ComparisonOperator"))
    val DATAPOINTSTOALARM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("DatapointsToAlarm"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Dimensions"))
    // This is declared as a String, not a number or enum, so its text is stored exactly as it
    // appears.
    val EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("EvaluateLowSampleCountPercentile"))
    val EVALUATIONPERIODS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("EvaluationPeriods"))
    val EVALUATIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("EvaluationState"))
    val EXTENDEDSTATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ExtendedStatistic"))
    val INSUFFICIENTDATAACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("InsufficientDataActions"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MetricName"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Metrics"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Namespace"))
    val OKACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("OKActions"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Period"))
    val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("StateReason"))
    val STATEREASONDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("StateReasonData"))
    val STATETRANSITIONEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("StateTransitionedTimestamp"))
    val STATEUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("StateUpdatedTimestamp"))
    val STATEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("StateValue"))
    val STATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Statistic"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, XmlSerialName("Threshold"))
    val THRESHOLDMETRICID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ThresholdMetricId"))
    val TREATMISSINGDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TreatMissingData"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Unit"))
    // Registering each field here is what gives its descriptor the index that the when branches
    // below compare against. A descriptor left out of this list would not be matched by the loop.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("MetricAlarm"))
        // The namespace trait applies to the MetricAlarm element itself, not to the individual
        // fields.
        trait(XmlNamespace("http://monitoring.amazonaws.com/doc/2010-08-01/"))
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
        field(EVALUATIONPERIODS_DESCRIPTOR)
        field(EVALUATIONSTATE_DESCRIPTOR)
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
    }
    // Inside this block, calls such as deserializeString act on the struct's field iterator. The
    // list readers are started from the outer deserializer with the matching list descriptor.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs once per child element. The label lets the null branch exit the loop,
        // because a plain break inside when would be ambiguous here.
        loop@while (true) {
            // This gives the registered index of the next child element, null once the struct is
            // exhausted, or some other value for an element this code does not register.
            when (findNextFieldIndex()) {
                // If an element repeats, each branch simply reassigns the builder property, so the
                // last occurrence wins, and a repeated list element replaces the earlier list
                // rather than adding to it.
                ACTIONSENABLED_DESCRIPTOR.index -> builder.actionsEnabled = deserializeBoolean()
                // A fresh list is built on each pass. Entries without a value are consumed by
                // deserializeNull and left out, so for example three members with one nil yield a
                // list of two strings.
                ALARMACTIONS_DESCRIPTOR.index -> builder.alarmActions = deserializer.deserializeList(ALARMACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeString()
                            col0.add(el0)
                        } else deserializeNull()
                    }
                    col0
                }
                ALARMARN_DESCRIPTOR.index -> builder.alarmArn = deserializeString()
                // The element text is parsed as an ISO 8601 date-time into an Instant. The same
                // conversion is used for both state timestamps below.
                ALARMCONFIGURATIONUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.alarmConfigurationUpdatedTimestamp = Instant.fromIso8601(deserializeString())
                ALARMDESCRIPTION_DESCRIPTOR.index -> builder.alarmDescription = deserializeString()
                ALARMNAME_DESCRIPTOR.index -> builder.alarmName = deserializeString()
                // The text is converted by ComparisonOperator.fromValue. Any handling of
                // unrecognized text depends on that method, not on this loop.
                COMPARISONOPERATOR_DESCRIPTOR.index -> builder.comparisonOperator = ComparisonOperator.fromValue(deserializeString())
                // DatapointsToAlarm, EvaluationPeriods and Period are all read as Int values
                // through deserializeInt.
                DATAPOINTSTOALARM_DESCRIPTOR.index -> builder.datapointsToAlarm = deserializeInt()
                DIMENSIONS_DESCRIPTOR.index -> builder.dimensions = deserializer.deserializeList(DIMENSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Dimension>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            // Each member is handed to deserializeDimensionDocument with the outer
                            // deserializer, which reads the nested struct and returns a Dimension.
                            val el0 = deserializeDimensionDocument(deserializer)
                            col0.add(el0)
                        } else deserializeNull()
                    }
                    col0
                }
                EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR.index -> builder.evaluateLowSampleCountPercentile = deserializeString()
                EVALUATIONPERIODS_DESCRIPTOR.index -> builder.evaluationPeriods = deserializeInt()
                EVALUATIONSTATE_DESCRIPTOR.index -> builder.evaluationState = EvaluationState.fromValue(deserializeString())
                EXTENDEDSTATISTIC_DESCRIPTOR.index -> builder.extendedStatistic = deserializeString()
                // This repeats the string-list pattern used for AlarmActions: the list is rebuilt
                // from scratch and members without a value are dropped.
                INSUFFICIENTDATAACTIONS_DESCRIPTOR.index -> builder.insufficientDataActions = deserializer.deserializeList(INSUFFICIENTDATAACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeString()
                            col0.add(el0)
                        } else deserializeNull()
                    }
                    col0
                }
                METRICNAME_DESCRIPTOR.index -> builder.metricName = deserializeString()
                // MetricDataQuery members are read one nested struct at a time, and a member
                // without a value is skipped rather than stored.
                METRICS_DESCRIPTOR.index -> builder.metrics = deserializer.deserializeList(METRICS_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricDataQuery>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeMetricDataQueryDocument(deserializer)
                            col0.add(el0)
                        } else deserializeNull()
                    }
                    col0
                }
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                // OKActions follows the same string-list pattern, with members that have no value
                // left out of the result.
                OKACTIONS_DESCRIPTOR.index -> builder.okActions = deserializer.deserializeList(OKACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeString()
                            col0.add(el0)
                        } else deserializeNull()
                    }
                    col0
                }
                PERIOD_DESCRIPTOR.index -> builder.period = deserializeInt()
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                STATEREASONDATA_DESCRIPTOR.index -> builder.stateReasonData = deserializeString()
                STATETRANSITIONEDTIMESTAMP_DESCRIPTOR.index -> builder.stateTransitionedTimestamp = Instant.fromIso8601(deserializeString())
                STATEUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.stateUpdatedTimestamp = Instant.fromIso8601(deserializeString())
                // StateValue, Statistic and Unit each convert the element text through their own
                // enum type's fromValue.
                STATEVALUE_DESCRIPTOR.index -> builder.stateValue = StateValue.fromValue(deserializeString())
                STATISTIC_DESCRIPTOR.index -> builder.statistic = Statistic.fromValue(deserializeString())
                // The threshold is the only property here read as a Double.
                THRESHOLD_DESCRIPTOR.index -> builder.threshold = deserializeDouble()
                THRESHOLDMETRICID_DESCRIPTOR.index -> builder.thresholdMetricId = deserializeString()
                TREATMISSINGDATA_DESCRIPTOR.index -> builder.treatMissingData = deserializeString()
                UNIT_DESCRIPTOR.index -> builder.unit = StandardUnit.fromValue(deserializeString())
                // The null index ends the struct. Any other unmatched index falls to skipValue,
                // which consumes that element so the loop can reach the next one.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every child element has been read, so it sees the builder's complete
    // state before build.
    builder.correctErrors()
    // The result holds only the properties that were present in the XML, plus whatever
    // correctErrors has set.
    return builder.build()
}
