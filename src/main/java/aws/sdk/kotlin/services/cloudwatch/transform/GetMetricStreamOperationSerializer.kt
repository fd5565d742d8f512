/*
 * Builds the form-url-encoded request body for a GetMetricStream call. An object descriptor
 * carrying the fixed Action and Version query literals and a single Name field is handed to a
 * FormUrlSerializer inside serializeStruct, and the serializer's bytes are returned as the body.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.GetMetricStreamRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

private fun serializeGetMetricStreamOperationBody(context: ExecutionContext, input: GetMetricStreamRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("GetMetricStreamInput"))
        trait(QueryLiteral("Action", "GetMetricStream"))
        trait(QueryLiteral("Version", "2010-08-01"))
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Name is written only when it is non-null, so a request without a name leaves that field
        // out of the body entirely.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
