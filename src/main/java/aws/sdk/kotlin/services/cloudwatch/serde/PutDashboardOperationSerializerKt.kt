/*
 * Encodes a PutDashboardRequest as a CBOR map and returns it as an HTTP body. The descriptors
 * built here supply the map keys, and each tag element is encoded by serializeTagDocument.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer

internal fun serializePutDashboardOperationBody(context: ExecutionContext, input: PutDashboardRequest): HttpBody {
    val serializer = CborSerializer()
    val dashboardBodyDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("DashboardBody"))
    val dashboardNameDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("DashboardName"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.List, CborSerialName("Tags"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(CborSerialName("PutDashboardRequest"))
        field(dashboardBodyDescriptor)
        field(dashboardNameDescriptor)
        field(tagsDescriptor)
    }

    serializer.beginStruct(objDescriptor).run {
        // Null properties are left out of the map rather than written as null, so a request with
        // only dashboardName set produces a one-entry map.
        input.dashboardBody?.let { field(dashboardBodyDescriptor, it) }
        input.dashboardName?.let { field(dashboardNameDescriptor, it) }
        // Tags are written as nested structures in input order, and an empty but non-null list is
        // still written as an empty list.
        input.tags?.let { listField(tagsDescriptor) {
            for (el0 in it) {
                serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
            }
        } }
        endStruct()
    }

    return serializer.toHttpBody()
}
