package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListMetricsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Null request members are left out entirely, never written as CBOR null.
 */
internal fun serializeListMetricsOperationBody(context: ExecutionContext, input: ListMetricsRequest): HttpBody {
    val serializer = CborSerializer()
    val DESCRIPTOR_0 = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    val DESCRIPTOR_1 = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("IncludeLinkedAccounts"))
    val DESCRIPTOR_2 = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val DESCRIPTOR_3 = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val DESCRIPTOR_4 = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val DESCRIPTOR_5 = SdkFieldDescriptor(SerialKind.String, CborSerialName("OwningAccount"))
    val DESCRIPTOR_6 = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("RecentlyActive"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListMetricsRequest"))
        field(DESCRIPTOR_0)
        field(DESCRIPTOR_1)
        field(DESCRIPTOR_2)
        field(DESCRIPTOR_3)
        field(DESCRIPTOR_4)
        field(DESCRIPTOR_5)
        field(DESCRIPTOR_6)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.dimensions?.let {
            // An empty list still writes an empty array, which differs from a null list, where the
            // field is omitted.
            listField(DESCRIPTOR_0) {
                for (el0 in it) {
                    // Each filter is encoded as a nested struct by
                    // serializeDimensionFilterDocument.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeDimensionFilterDocument))
                }
            }
        }
        input.includeLinkedAccounts?.let {
            field(DESCRIPTOR_1, it)
        }
        input.metricName?.let {
            field(DESCRIPTOR_2, it)
        }
        input.namespace?.let {
            field(DESCRIPTOR_3, it)
        }
        input.nextToken?.let {
            field(DESCRIPTOR_4, it)
        }
        input.owningAccount?.let {
            field(DESCRIPTOR_5, it)
        }
        input.recentlyActive?.let {
            // The enum is sent as its wire value string, not as the Kotlin constant name.
            field(DESCRIPTOR_6, it.value)
        }
    }
    return serializer.toHttpBody()
}
