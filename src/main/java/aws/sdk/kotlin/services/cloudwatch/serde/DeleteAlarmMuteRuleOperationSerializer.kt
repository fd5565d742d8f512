/*
 * Serializes a DeleteAlarmMuteRuleRequest as a CBOR POST. The serializer class sets the method,
 * the fixed operation path and a default content type, and the body function writes a one-field
 * map holding the rule name.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DeleteAlarmMuteRuleRequest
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

internal class DeleteAlarmMuteRuleOperationSerializer : HttpSerializer.NonStreaming<DeleteAlarmMuteRuleRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteAlarmMuteRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // No part of the path comes from the input; the rule name travels only in the body.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DeleteAlarmMuteRule"
        builder.body = serializeDeleteAlarmMuteRuleOperationBody(context, input)
        // setMissing leaves any Content-Type already on the builder untouched.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeDeleteAlarmMuteRuleOperationBody(context: ExecutionContext, input: DeleteAlarmMuteRuleRequest): HttpBody {
    val serializer = CborSerializer()
    val ALARMMUTERULENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmMuteRuleName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DeleteAlarmMuteRuleRequest"))
        field(ALARMMUTERULENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null name is omitted from the map rather than encoded as null, so the body becomes a
        // map with no entries.
        input.alarmMuteRuleName?.let { field(ALARMMUTERULENAME_DESCRIPTOR, it) }
    }
    return serializer.toHttpBody()
}
