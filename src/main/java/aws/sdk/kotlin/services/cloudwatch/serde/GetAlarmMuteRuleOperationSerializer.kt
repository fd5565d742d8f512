/*
 * Builds the HTTP request for GetAlarmMuteRule. The operation serializer sets POST, a fixed
 * operation path and a CBOR body, and serializeGetAlarmMuteRuleOperationBody produces that body by
 * writing the request's single field into a new CborSerializer.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class GetAlarmMuteRuleOperationSerializer : HttpSerializer.NonStreaming<GetAlarmMuteRuleRequest> {
    /**
     * The ExecutionContext is passed on to the body writer, but neither method reads it.
     */
    override fun serialize(context: ExecutionContext, input: GetAlarmMuteRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/GetAlarmMuteRule"
        builder.body = serializeGetAlarmMuteRuleOperationBody(context, input)
        // setMissing keeps any Content-Type already on the builder and adds application/cbor only
        // when none is there.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeGetAlarmMuteRuleOperationBody(context: ExecutionContext, input: GetAlarmMuteRuleRequest): HttpBody {
    val serializer = CborSerializer()
    val ALARMMUTERULENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmMuteRuleName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetAlarmMuteRuleRequest"))
        field(ALARMMUTERULENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null alarmMuteRuleName is omitted, which leaves an empty GetAlarmMuteRuleRequest
        // struct.
        input.alarmMuteRuleName?.let { field(ALARMMUTERULENAME_DESCRIPTOR, it) }
    }
    // toHttpBody wraps the bytes written so far, so it must come after serializeStruct has closed
    // the struct.
    return serializer.toHttpBody()
}
