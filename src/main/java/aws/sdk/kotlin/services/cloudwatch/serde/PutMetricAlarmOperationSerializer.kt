/*
 * Encodes a PutMetricAlarm request as a POST whose body is a CBOR map. The serializer class sets
 * the method, operation path and content type, and leaves the body to
 * serializePutMetricAlarmOperationBody. That function declares a field descriptor for each request
 * property, registers them all on an object descriptor, and writes each non-null property under
 * its wire name. Nested structures such as dimensions, metrics, tags, and the evaluation and
 * warm-up settings are written by their own document serializer functions, passed in as
 * references.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutMetricAlarmRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Holds no fields, and each call builds a fresh HttpRequestBuilder, so one instance can serve many
 * requests.
 */
internal class PutMetricAlarmOperationSerializer : HttpSerializer.NonStreaming<PutMetricAlarmRequest> {
    override fun serialize(context: ExecutionContext, input: PutMetricAlarmRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        // The path names both the service and the operation, and it is assigned as already-encoded
        // text, so nothing in it gets escaped.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/PutMetricAlarm"
        builder.body = serializePutMetricAlarmOperationBody(context, input)

        // Fills in Content-Type only when none is set yet, so a header added earlier by other code
        // is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")

        return builder
    }
}

/**
 * Returns the encoded body; context is not read here. The descriptors are rebuilt on every call,
 * so the function keeps no shared state between requests.
 */
internal fun serializePutMetricAlarmOperationBody(context: ExecutionContext, input: PutMetricAlarmRequest): HttpBody {
    val serializer = CborSerializer()
    // Each descriptor pairs a wire name with a serial kind; enum properties are declared as
    // SerialKind.Enum but are written as their string value further down.
    val ACTIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("ActionsEnabled"))
    val ALARMACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmActions"))
    val ALARMDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmDescription"))
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmName"))
    val COMPARISONOPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ComparisonOperator"))
    val DATAPOINTSTOALARM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("DatapointsToAlarm"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    val EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("EvaluateLowSampleCountPercentile"))
    val EVALUATIONCRITERIA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("EvaluationCriteria"))
    val EVALUATIONINTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("EvaluationInterval"))
    val EVALUATIONPERIODS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("EvaluationPeriods"))
    val EVALUATIONWINDOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("EvaluationWindow"))
    val EXTENDEDSTATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ExtendedStatistic"))
    val INSUFFICIENTDATAACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("InsufficientDataActions"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Metrics"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val OKACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("OKActions"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("Period"))
    val STATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Statistic"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Tags"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Threshold"))
    val THRESHOLDMETRICID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ThresholdMetricId"))
    val TREATMISSINGDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("TreatMissingData"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Unit"))
    val WARMUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("WarmUpConfiguration"))
    // The object descriptor names the struct and registers every field descriptor that the block
    // below writes with.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("PutMetricAlarmRequest"))
        field(ACTIONSENABLED_DESCRIPTOR)
        field(ALARMACTIONS_DESCRIPTOR)
        field(ALARMDESCRIPTION_DESCRIPTOR)
        field(ALARMNAME_DESCRIPTOR)
        field(COMPARISONOPERATOR_DESCRIPTOR)
        field(DATAPOINTSTOALARM_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR)
        field(EVALUATIONCRITERIA_DESCRIPTOR)
        field(EVALUATIONINTERVAL_DESCRIPTOR)
        field(EVALUATIONPERIODS_DESCRIPTOR)
        field(EVALUATIONWINDOW_DESCRIPTOR)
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
        field(WARMUPCONFIGURATION_DESCRIPTOR)
    }
    // Properties are written in the order of these calls, which follows the alphabetical order of
    // the wire names.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped by ?.let, so it is left out of the map rather than encoded as
        // null; a value of false is still written.
        input.actionsEnabled?.let { field(ACTIONSENABLED_DESCRIPTOR, it) }
        // A non-null list is written even when empty, which gives an empty array under
        // AlarmActions; each element is written as a plain string.
        input.alarmActions?.let { listField(ALARMACTIONS_DESCRIPTOR) {
                for (el in it) {
                    serializeString(el)
                }
            } }
        input.alarmDescription?.let { field(ALARMDESCRIPTION_DESCRIPTOR, it) }
        input.alarmName?.let { field(ALARMNAME_DESCRIPTOR, it) }
        // Enum properties are sent as their value string through it.value, not as the enum object
        // itself.
        input.comparisonOperator?.let { field(COMPARISONOPERATOR_DESCRIPTOR, it.value) }
        input.datapointsToAlarm?.let { field(DATAPOINTSTOALARM_DESCRIPTOR, it) }
        input.dimensions?.let { listField(DIMENSIONS_DESCRIPTOR) {
                for (el in it) {
                    // Each Dimension is wrapped with asSdkSerializable, so
                    // serializeDimensionDocument writes it as a nested map inside the list.
                    serializeSdkSerializable(asSdkSerializable(el, ::serializeDimensionDocument))
                }
            } }
        input.evaluateLowSampleCountPercentile?.let { field(EVALUATELOWSAMPLECOUNTPERCENTILE_DESCRIPTOR, it) }
        // Struct fields take a serializer function reference that writes the members of the nested
        // object.
        input.evaluationCriteria?.let { field(EVALUATIONCRITERIA_DESCRIPTOR, it, ::serializeEvaluationCriteriaDocument) }
        input.evaluationInterval?.let { field(EVALUATIONINTERVAL_DESCRIPTOR, it) }
        input.evaluationPeriods?.let { field(EVALUATIONPERIODS_DESCRIPTOR, it) }
        input.evaluationWindow?.let { field(EVALUATIONWINDOW_DESCRIPTOR, it, ::serializeEvaluationWindowDocument) }
        input.extendedStatistic?.let { field(EXTENDEDSTATISTIC_DESCRIPTOR, it) }
        input.insufficientDataActions?.let { listField(INSUFFICIENTDATAACTIONS_DESCRIPTOR) {
                for (el in it) {
                    serializeString(el)
                }
            } }
        input.metricName?.let { field(METRICNAME_DESCRIPTOR, it) }
        input.metrics?.let { listField(METRICS_DESCRIPTOR) {
                for (el in it) {
                    serializeSdkSerializable(asSdkSerializable(el, ::serializeMetricDataQueryDocument))
                }
            } }
        input.namespace?.let { field(NAMESPACE_DESCRIPTOR, it) }
        input.okActions?.let { listField(OKACTIONS_DESCRIPTOR) {
                for (el in it) {
                    serializeString(el)
                }
            } }
        input.period?.let { field(PERIOD_DESCRIPTOR, it) }
        input.statistic?.let { field(STATISTIC_DESCRIPTOR, it.value) }
        input.tags?.let { listField(TAGS_DESCRIPTOR) {
                for (el in it) {
                    serializeSdkSerializable(asSdkSerializable(el, ::serializeTagDocument))
                }
            } }
        // Threshold is a Double by its descriptor, and any number, including 0.0, is sent, because
        // only null is skipped.
        input.threshold?.let { field(THRESHOLD_DESCRIPTOR, it) }
        input.thresholdMetricId?.let { field(THRESHOLDMETRICID_DESCRIPTOR, it) }
        // TreatMissingData and EvaluateLowSampleCountPercentile are plain strings here, not enums,
        // so any text passes through unchanged.
        input.treatMissingData?.let { field(TREATMISSINGDATA_DESCRIPTOR, it) }
        input.unit?.let { field(UNIT_DESCRIPTOR, it.value) }
        input.warmUpConfiguration?.let { field(WARMUPCONFIGURATION_DESCRIPTOR, it, ::serializeWarmUpConfigurationDocument) }
    }
    // Turns the accumulated CBOR bytes into the request body; this runs only after serializeStruct
    // has finished writing every field.
    return serializer.toHttpBody()
}
