/*
 * Serializes a DeleteAlarmsRequest into a CBOR POST to its fixed operation path. The body holds
 * the list of alarm names under AlarmNames.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DeleteAlarmsRequest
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

internal class DeleteAlarmsOperationSerializer : HttpSerializer.NonStreaming<DeleteAlarmsRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteAlarmsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DeleteAlarms"
        builder.body = serializeDeleteAlarmsOperationBody(context, input)
        // As in the other operation serializers, setMissing keeps a Content-Type that is already
        // set.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeDeleteAlarmsOperationBody(context: ExecutionContext, input: DeleteAlarmsRequest): HttpBody {
    val serializer = CborSerializer()
    val ALARMNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DeleteAlarmsRequest"))
        field(ALARMNAMES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list is omitted entirely. An empty list still opens the AlarmNames list field,
        // just with no elements.
        input.alarmNames?.let { listField(ALARMNAMES_DESCRIPTOR) {
            // Names are written in list order, one CBOR string each, with duplicates kept as
            // given.
            for (el0 in it) {
                serializeString(el0)
            }
        } }
    }
    return serializer.toHttpBody()
}
