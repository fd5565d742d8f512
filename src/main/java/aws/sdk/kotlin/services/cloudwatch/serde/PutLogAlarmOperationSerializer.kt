/*
 * Turns a PutLogAlarmRequest into a POST request whose body is a CBOR struct. The class sets the
 * method, a fixed path and the content type, and gets the body from the top-level function. That
 * function declares one field descriptor per request property and groups them in an object
 * descriptor. It then writes each non-null property under its key, passing nested structures and
 * tag entries to separate document serializer functions. The class keeps no fields, so each call
 * builds a fresh request and body.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutLogAlarmRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Writes a single struct and turns the serializer's output into an HttpBody. A request with every
 * property null gives a struct with no entries.
 */
internal fun serializePutLogAlarmOperationBody(context: ExecutionContext, input: PutLogAlarmRequest): HttpBody {
    val serializer = CborSerializer()

    // Each descriptor pairs a wire type with the CBOR key the property is written under. The key
    // text must match the service's member name exactly, including case such as OKActions.
    val ACTIONLOGLINECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("ActionLogLineCount"))
    val ACTIONLOGLINEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ActionLogLineRoleArn"))
    val ACTIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("ActionsEnabled"))
    val ALARMACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmActions"))
    val ALARMDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmDescription"))
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmName"))
    val COMPARISONOPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("ComparisonOperator"))
    val INSUFFICIENTDATAACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("InsufficientDataActions"))
    val OKACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("OKActions"))
    val QUERYRESULTSTOALARM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("QueryResultsToAlarm"))
    val QUERYRESULTSTOEVALUATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("QueryResultsToEvaluate"))
    val SCHEDULEDQUERYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ScheduledQueryConfiguration"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Tags"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, CborSerialName("Threshold"))
    val TREATMISSINGDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("TreatMissingData"))
    val WARMUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("WarmUpConfiguration"))

    // The trait names the struct. Fields are registered in the same order they are written below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("PutLogAlarmRequest"))
        field(ACTIONLOGLINECOUNT_DESCRIPTOR)
        field(ACTIONLOGLINEROLEARN_DESCRIPTOR)
        field(ACTIONSENABLED_DESCRIPTOR)
        field(ALARMACTIONS_DESCRIPTOR)
        field(ALARMDESCRIPTION_DESCRIPTOR)
        field(ALARMNAME_DESCRIPTOR)
        field(COMPARISONOPERATOR_DESCRIPTOR)
        field(INSUFFICIENTDATAACTIONS_DESCRIPTOR)
        field(OKACTIONS_DESCRIPTOR)
        field(QUERYRESULTSTOALARM_DESCRIPTOR)
        field(QUERYRESULTSTOEVALUATE_DESCRIPTOR)
        field(SCHEDULEDQUERYCONFIGURATION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(THRESHOLD_DESCRIPTOR)
        field(TREATMISSINGDATA_DESCRIPTOR)
        field(WARMUPCONFIGURATION_DESCRIPTOR)
    }

    // Each property is written only when non-null, so absent values are left out of the struct. A
    // non-null empty list is still written as an empty list.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.actionLogLineCount?.also { field(ACTIONLOGLINECOUNT_DESCRIPTOR, it) }
        input.actionLogLineRoleArn?.also { field(ACTIONLOGLINEROLEARN_DESCRIPTOR, it) }
        input.actionsEnabled?.also { field(ACTIONSENABLED_DESCRIPTOR, it) }
        // List elements are written one by one as plain strings.
        input.alarmActions?.also { listField(ALARMACTIONS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.alarmDescription?.also { field(ALARMDESCRIPTION_DESCRIPTOR, it) }
        input.alarmName?.also { field(ALARMNAME_DESCRIPTOR, it) }
        // The enum is written through its value property, so the wire carries that value string.
        input.comparisonOperator?.also { field(COMPARISONOPERATOR_DESCRIPTOR, it.value) }
        input.insufficientDataActions?.also { listField(INSUFFICIENTDATAACTIONS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.okActions?.also { listField(OKACTIONS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.queryResultsToAlarm?.also { field(QUERYRESULTSTOALARM_DESCRIPTOR, it) }
        input.queryResultsToEvaluate?.also { field(QUERYRESULTSTOEVALUATE_DESCRIPTOR, it) }
        // The nested structure's inner fields come from the referenced document function.
        input.scheduledQueryConfiguration?.also { field(SCHEDULEDQUERYCONFIGURATION_DESCRIPTOR, it, ::serializeScheduledQueryConfigurationDocument) }
        input.tags?.also { listField(TAGS_DESCRIPTOR) {
            for (el0 in it) {
                // Each tag is wrapped with serializeTagDocument so the list can write it as a
                // nested struct.
                serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
            }
        } }
        input.threshold?.also { field(THRESHOLD_DESCRIPTOR, it) }
        input.treatMissingData?.also { field(TREATMISSINGDATA_DESCRIPTOR, it) }
        input.warmUpConfiguration?.also { field(WARMUPCONFIGURATION_DESCRIPTOR, it, ::serializeWarmUpConfigurationDocument) }
    }

    // Must run after serializeStruct completes, so the body holds every field written above.
    return serializer.toHttpBody()
}

internal class PutLogAlarmOperationSerializer : HttpSerializer.NonStreaming<PutLogAlarmRequest> {
    override fun serialize(context: ExecutionContext, input: PutLogAlarmRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed and set already encoded, so no request property goes into the URL.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/PutLogAlarm"
        builder.body = serializePutLogAlarmOperationBody(context, input)
        // setMissing keeps any Content-Type already on the builder. On this fresh builder it sets
        // application/cbor.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
