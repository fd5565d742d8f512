/*
 * Encodes a PutMetricAlarmRequest as a form-URL-encoded request body. A single function first
 * builds one descriptor per request property, naming the query parameter and its serial kind. It
 * then groups them in an object descriptor that also carries the Action and Version query
 * literals. Next it walks the request's properties in alphabetical order and writes only the
 * non-null ones. List elements that are structures (dimensions, metric queries, tags) go to their
 * own document serializers, while string lists are written element by element.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.PutMetricAlarmRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Descriptors are rebuilt on every call; each pairs a serial kind with the exact parameter name
 * that becomes the key in the encoded body, so renaming a FormUrlSerialName changes the key the
 * request sends.
 */
internal fun serializePutMetricAlarmOperationBody(context: ExecutionContext, input: PutMetricAlarmRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val ACTIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("ActionsEnabled"))
    val ALARMACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AlarmActions"))
    val ALARMDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AlarmDescription"))
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AlarmName"))
    // ComparisonOperator, Statistic and Unit use the Enum kind, and the struct block below writes
    // them from the enum's value string.
    val COMPARISONOPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("ComparisonOperator"))
    val DATAPOINTSTOALARM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("DatapointsToAlarm"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Dimensions"))
    val EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("EvaluateLowSampleCountPercentile"))
    val EVALUATIONPERIODS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("EvaluationPeriods"))
    val EXTENDEDSTATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ExtendedStatistic"))
    val INSUFFICIENTDATAACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("InsufficientDataActions"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("MetricName"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Metrics"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Namespace"))
    val OKACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("OKActions"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Period"))
    val STATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("Statistic"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Tags"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, FormUrlSerialName("Threshold"))
    val THRESHOLDMETRICID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ThresholdMetricId"))
    val TREATMISSINGDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TreatMissingData"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("Unit"))
    // The traits attach the Action and Version literal pairs for this operation to the object, and
    // every field descriptor used in the struct block is registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PutMetricAlarmInput"))
        trait(QueryLiteral("Action", "PutMetricAlarm"))
        trait(QueryLiteral("Version", "2010-08-01"))
        field(ACTIONSENABLED_DESCRIPTOR)
        field(ALARMACTIONS_DESCRIPTOR)
        field(ALARMDESCRIPTION_DESCRIPTOR)
        field(ALARMNAME_DESCRIPTOR)
        field(COMPARISONOPERATOR_DESCRIPTOR)
        field(DATAPOINTSTOALARM_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR)
        field(EVALUATIONPERIODS_DESCRIPTOR)
        field(EXTENDEDSTATISTIC_DESCRIPTOR)
        field(INSUFFICIENTDATAACTIONS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(OKACTIONS_DESCRIPTOR)
        field(PERIOD_DESCRIPTOR)
        field(STATISTIC_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(THRESHOLD_DESCRIPTOR)
        field(THRESHOLDMETRICID_DESCRIPTOR)
        field(TREATMISSINGDATA_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }

    // Each scalar is written only when non-null, so an optional property left unset produces no
    // key at all rather than an empty value.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.actionsEnabled?.let { field(ACTIONSENABLED_DESCRIPTOR, it) }
        // A null list is skipped entirely, while a non-null empty list still enters listField,
        // just with zero elements.
        if (input.alarmActions != null) {
            listField(ALARMACTIONS_DESCRIPTOR) {
                for (el0 in input.alarmActions) {
                    // Action strings become list members in the list's iteration order.
                    serializeString(el0)
                }
            }
        }
        input.alarmDescription?.let { field(ALARMDESCRIPTION_DESCRIPTOR, it) }
        input.alarmName?.let { field(ALARMNAME_DESCRIPTOR, it) }
        // Only the enum's value is written, so the key carries that string rather than the Kotlin
        // constant name.
        input.comparisonOperator?.let { field(COMPARISONOPERATOR_DESCRIPTOR, it.value) }
        input.datapointsToAlarm?.let { field(DATAPOINTSTOALARM_DESCRIPTOR, it) }
        if (input.dimensions != null) {
            listField(DIMENSIONS_DESCRIPTOR) {
                for (el0 in input.dimensions) {
                    // asSdkSerializable wraps each Dimension so that serializeDimensionDocument
                    // writes its nested fields as this list member.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeDimensionDocument))
                }
            }
        }
        // Written as a plain String kind, so the value is sent exactly as supplied, with no enum
        // mapping.
        input.evaluateLowSampleCountPercentile?.let { field(EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR, it) }
        input.evaluationPeriods?.let { field(EVALUATIONPERIODS_DESCRIPTOR, it) }
        input.extendedStatistic?.let { field(EXTENDEDSTATISTIC_DESCRIPTOR, it) }
        if (input.insufficientDataActions != null) {
            listField(INSUFFICIENTDATAACTIONS_DESCRIPTOR) {
                for (el0 in input.insufficientDataActions) {
                    serializeString(el0)
                }
            }
        }
        input.metricName?.let { field(METRICNAME_DESCRIPTOR, it) }
        if (input.metrics != null) {
            listField(METRICS_DESCRIPTOR) {
                for (el0 in input.metrics) {
                    // Each metric query is handed to serializeMetricDataQueryDocument the same way
                    // dimensions are handled above.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeMetricDataQueryDocument))
                }
            }
        }
        input.namespace?.let { field(NAMESPACE_DESCRIPTOR, it) }
        if (input.okActions != null) {
            listField(OKACTIONS_DESCRIPTOR) {
                for (el0 in input.okActions) {
                    serializeString(el0)
                }
            }
        }
        // Period, EvaluationPeriods and DatapointsToAlarm are Integer-kind fields and are sent
        // only when set.
        input.period?.let { field(PERIOD_DESCRIPTOR, it) }
        input.statistic?.let { field(STATISTIC_DESCRIPTOR, it.value) }
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in input.tags) {
                    // Each tag is written through serializeTagDocument as one member of the Tags
                    // list.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
        // Threshold uses the Double kind, so its text form is chosen by the serializer, not by
        // this code.
        input.threshold?.let { field(THRESHOLD_DESCRIPTOR, it) }
        input.thresholdMetricId?.let { field(THRESHOLDMETRICID_DESCRIPTOR, it) }
        input.treatMissingData?.let { field(TREATMISSINGDATA_DESCRIPTOR, it) }
        // Unit is the last field written, which keeps the write order aligned with the descriptor
        // registration order above.
        input.unit?.let { field(UNIT_DESCRIPTOR, it.value) }
    }
    // The bytes are taken only after serializeStruct has returned, so the structure is fully
    // written before it is converted.
    return serializer.toByteArray()
}
