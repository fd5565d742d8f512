/*
 * Builds the HTTP request for DisableAlarmActions as a POST to a fixed operation path. The body is
 * the request encoded as CBOR by serializeDisableAlarmActionsOperationBody, and its only field is
 * the AlarmNames list. The body is set before the Content-Type header.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DisableAlarmActionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class DisableAlarmActionsOperationSerializer : HttpSerializer.NonStreaming<DisableAlarmActionsRequest> {
    override fun serialize(context: ExecutionContext, input: DisableAlarmActionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is assigned as already encoded, so it is used as given.
            path.encoded = "/service/GraniteServiceVersion20100801/operation/DisableAlarmActions"
        }
        builder.body = serializeDisableAlarmActionsOperationBody(context, input)
        // setMissing keeps any Content-Type already on the builder and otherwise marks the body as
        // CBOR.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

private fun serializeDisableAlarmActionsOperationBody(context: ExecutionContext, input: DisableAlarmActionsRequest): HttpBody {
    val serializer = CborSerializer()
    val `$serdeAlarmNamesDescriptor`: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.List, CborSerialName("AlarmNames"))
    val `$serdeDescriptor`: SdkObjectDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("DisableAlarmActionsRequest"))
        field(`$serdeAlarmNamesDescriptor`)
    }
    serializer.serializeStruct(`$serdeDescriptor`) {
        // A null list leaves out AlarmNames entirely, while an empty list still writes an empty
        // CBOR array. For ["a", "b"], the field holds two strings in list order.
        if (input.`alarmNames` != null) {
            listField(`$serdeAlarmNamesDescriptor`) {
                for (el0 in input.`alarmNames`) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toHttpBody()
}
