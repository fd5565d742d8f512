/*
 * Builds the HTTP request for the PutAlarmMuteRule call. The serializer class fixes the method and
 * path, delegates the body to the top-level function and defaults the content type to CBOR. The
 * body function writes the request's non-null members as one CBOR map, handing nested structures
 * and tag elements to per-shape document functions.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutAlarmMuteRuleRequest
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
import aws.smithy.kotlin.runtime.time.TimestampFormat
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Serialize body for [PutAlarmMuteRuleOperation]
 */
internal fun serializePutAlarmMuteRuleOperationBody(context: ExecutionContext, input: PutAlarmMuteRuleRequest): HttpBody {
    // The descriptors are rebuilt on every call, and their CBOR serial names become the map keys
    // in the encoded body.
    val serializer = CborSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Description"))
    val EXPIREDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("ExpireDate"))
    val MUTETARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("MuteTargets"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Name"))
    val RULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("Rule"))
    val STARTDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("StartDate"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Tags"))
    // The object descriptor ties the seven field descriptors to the struct being written, so
    // serializeStruct knows which keys belong to this map.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("PutAlarmMuteRuleRequest"))
        field(DESCRIPTION_DESCRIPTOR)
        field(EXPIREDATE_DESCRIPTOR)
        field(MUTETARGETS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RULE_DESCRIPTOR)
        field(STARTDATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is written only when it is non-null, so an absent member is left out of the
        // map rather than encoded as a null value.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // Both timestamps are encoded as epoch seconds rather than in a date-string form.
        input.expireDate?.let { field(EXPIREDATE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        input.muteTargets?.let { field(MUTETARGETS_DESCRIPTOR, it, ::serializeMuteTargetsDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // The nested rule is written by serializeRuleDocument as a sub-map under the "Rule" key.
        input.rule?.let { field(RULE_DESCRIPTOR, it, ::serializeRuleDocument) }
        input.startDate?.let { field(STARTDATE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        // The check is for null only, so an empty tag list is still written, as an empty CBOR
        // array.
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in input.tags) {
                    // Each tag is wrapped with serializeTagDocument so it is encoded as a nested
                    // map within the list.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
    }
    // The encoded bytes become the body, after the whole struct has been written.
    return serializer.toHttpBody()
}

internal class PutAlarmMuteRuleOperationSerializer : HttpSerializer.NonStreaming<PutAlarmMuteRuleRequest> {
    override fun serialize(context: ExecutionContext, input: PutAlarmMuteRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed and carries no input values, so every request member travels in the
        // body.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/PutAlarmMuteRule"
        builder.body = serializePutAlarmMuteRuleOperationBody(context, input)
        // setMissing adds the header only if the builder does not already have one.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
