/*
 * Encodes a GetDashboardRequest as the CBOR request body, a struct whose only possible field is
 * DashboardName. @file:JvmName fixes the JVM class name of these top-level functions.
 */
@file:JvmName("GetDashboardOperationSerializerKt")

package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.GetDashboardRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer

internal fun serializeGetDashboardOperationBody(context: ExecutionContext, input: GetDashboardRequest): HttpBody {
    val serializer = CborSerializer()
    val DASHBOARDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DashboardName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("GetDashboardRequest"))
        field(DASHBOARDNAME_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).run {
        // DashboardName is written only when it is non-null. With a null name, the struct is
        // opened and closed with no entries.
        input.dashboardName?.let { field(DASHBOARDNAME_DESCRIPTOR, it) }

        // The struct must be closed before toHttpBody takes the encoded bytes.
        endStruct()
    }

    return serializer.toHttpBody()
}
