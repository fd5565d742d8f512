/*
 * Encodes an EnableAlarmActionsRequest as a CBOR struct that holds an optional list of alarm
 * names, and returns the result as an HTTP body.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.EnableAlarmActionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEnableAlarmActionsOperationBody(context: ExecutionContext, input: EnableAlarmActionsRequest): HttpBody {
    val serializer = CborSerializer()

    val ALARMNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EnableAlarmActionsRequest"))
        field(ALARMNAMES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null alarmNames omits the field entirely. An empty list still writes the field, as an
        // empty CBOR array.
        input.alarmNames?.also { listField(ALARMNAMES_DESCRIPTOR) {
            // Names are written in list order, one string element each. For example, ["a","b"]
            // becomes a two-element array.
            for (el0 in it) {
                serializeString(el0)
            }
        } }
    }

    return serializer.toHttpBody()
}
