/*
 * Builds the HTTP request for the PutCompositeAlarm operation: a POST to a fixed operation path
 * whose body is the request encoded as a single CBOR map. PutCompositeAlarmOperationSerializer
 * sets the method, the path and the Content-Type header. It hands the body to
 * serializePutCompositeAlarmOperationBody, which writes each non-null request property under its
 * key. The string lists are written element by element, and each tag is written as a nested map by
 * serializeTagDocument.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutCompositeAlarmRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Produces a request builder for each PutCompositeAlarmRequest. The returned builder carries the
 * method, the encoded path, the CBOR body and the content type.
 */
internal class PutCompositeAlarmOperationSerializer : HttpSerializer.NonStreaming<PutCompositeAlarmRequest> {
    override fun serialize(context: ExecutionContext, input: PutCompositeAlarmRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is assigned as already encoded, so the literal is used as written without
        // further escaping.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/PutCompositeAlarm"
        builder.body = serializePutCompositeAlarmOperationBody(context, input)
        // setMissing adds application/cbor only when no Content-Type header is already set on the
        // builder.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializePutCompositeAlarmOperationBody(context: ExecutionContext, input: PutCompositeAlarmRequest): HttpBody {
    // Each call creates a new serializer, so every request body is encoded independently.
    val serializer = CborSerializer()
    val ACTIONSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("ActionsEnabled"))
    val ACTIONSSUPPRESSOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ActionsSuppressor"))
    val ACTIONSSUPPRESSOREXTENSIONPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("ActionsSuppressorExtensionPeriod"))
    val ACTIONSSUPPRESSORWAITPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("ActionsSuppressorWaitPeriod"))
    val ALARMACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmActions"))
    val ALARMDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmDescription"))
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmName"))
    val ALARMRULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmRule"))
    val INSUFFICIENTDATAACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("InsufficientDataActions"))
    val OKACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("OKActions"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Tags"))
    // The object descriptor names the struct and registers every field descriptor. Each descriptor
    // gives its key a CBOR name and a kind, for example ActionsEnabled as Boolean and both
    // suppressor periods as Integer.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("PutCompositeAlarmRequest"))
        field(ACTIONSENABLED_DESCRIPTOR)
        field(ACTIONSSUPPRESSOR_DESCRIPTOR)
        field(ACTIONSSUPPRESSOREXTENSIONPERIOD_DESCRIPTOR)
        field(ACTIONSSUPPRESSORWAITPERIOD_DESCRIPTOR)
        field(ALARMACTIONS_DESCRIPTOR)
        field(ALARMDESCRIPTION_DESCRIPTOR)
        field(ALARMNAME_DESCRIPTOR)
        field(ALARMRULE_DESCRIPTOR)
        field(INSUFFICIENTDATAACTIONS_DESCRIPTOR)
        field(OKACTIONS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each property is written only when it is non-null, so an unset optional property
        // produces no key at all instead of a null value.
        input.actionsEnabled?.let { field(ACTIONSENABLED_DESCRIPTOR, it) }
        input.actionsSuppressor?.let { field(ACTIONSSUPPRESSOR_DESCRIPTOR, it) }
        input.actionsSuppressorExtensionPeriod?.let { field(ACTIONSSUPPRESSOREXTENSIONPERIOD_DESCRIPTOR, it) }
        input.actionsSuppressorWaitPeriod?.let { field(ACTIONSSUPPRESSORWAITPERIOD_DESCRIPTOR, it) }
        // AlarmActions, InsufficientDataActions and OKActions share the same shape: strings in
        // list order. An empty list still emits its key with a zero-length array.
        input.alarmActions?.let { listField(ALARMACTIONS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.alarmDescription?.let { field(ALARMDESCRIPTION_DESCRIPTOR, it) }
        input.alarmName?.let { field(ALARMNAME_DESCRIPTOR, it) }
        input.alarmRule?.let { field(ALARMRULE_DESCRIPTOR, it) }
        input.insufficientDataActions?.let { listField(INSUFFICIENTDATAACTIONS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.okActions?.let { listField(OKACTIONS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        // Each Tag is wrapped with asSdkSerializable, so serializeTagDocument writes it as a
        // nested map at its position in the Tags array.
        input.tags?.let { listField(TAGS_DESCRIPTOR) {
            for (el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
            }
        } }
    }
    // toHttpBody turns the bytes the serializer has accumulated into the request body once the
    // whole map has been written.
    return serializer.toHttpBody()
}
