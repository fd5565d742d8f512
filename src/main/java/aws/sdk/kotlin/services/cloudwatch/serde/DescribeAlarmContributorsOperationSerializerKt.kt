/*
 * Encodes a DescribeAlarmContributorsRequest as a CBOR map for the request body, which the
 * operation serializer attaches to its request. The field descriptors are rebuilt on every call,
 * and their serial names become the map keys.
 */
@file:JvmName("DescribeAlarmContributorsOperationSerializerKt")

package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmContributorsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeAlarmContributorsOperationBody(context: ExecutionContext, input: DescribeAlarmContributorsRequest): HttpBody {
    val serializer = CborSerializer()
    val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AlarmName"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DescribeAlarmContributorsRequest"))
        field(ALARMNAME_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the map rather than written as CBOR null, so a request with
        // neither value set encodes as an empty map.
        input.alarmName?.let { field(ALARMNAME_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toHttpBody()
}
