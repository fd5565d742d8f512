/*
 * Encodes a ListMetricsRequest as a CBOR map for the request body. Descriptors name each key, the
 * struct block writes only the input fields that are non-null, and the finished map is wrapped as
 * an HttpBody.
 */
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

internal fun serializeListMetricsOperationBody(context: ExecutionContext, input: ListMetricsRequest): HttpBody {
    val serializer = CborSerializer()
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Dimensions"))
    val INCLUDELINKEDACCOUNTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("IncludeLinkedAccounts"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("MetricName"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OWNINGACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("OwningAccount"))
    val RECENTLYACTIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("RecentlyActive"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListMetricsRequest"))
        field(DIMENSIONS_DESCRIPTOR)
        field(INCLUDELINKEDACCOUNTS_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(OWNINGACCOUNT_DESCRIPTOR)
        field(RECENTLYACTIVE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the map, so a request with every field null encodes as an
        // empty map; a non-null but empty dimensions list still writes the key, with an empty
        // array.
        input.dimensions?.let {
            listField(DIMENSIONS_DESCRIPTOR) {
                for (el0 in it) {
                    // Each dimension filter is written in list order as a nested struct by
                    // serializeDimensionFilterDocument.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeDimensionFilterDocument))
                }
            }
        }
        input.includeLinkedAccounts?.let {
            field(INCLUDELINKEDACCOUNTS_DESCRIPTOR, it)
        }
        input.metricName?.let {
            field(METRICNAME_DESCRIPTOR, it)
        }
        input.namespace?.let {
            field(NAMESPACE_DESCRIPTOR, it)
        }
        input.nextToken?.let {
            field(NEXTTOKEN_DESCRIPTOR, it)
        }
        input.owningAccount?.let {
            field(OWNINGACCOUNT_DESCRIPTOR, it)
        }
        input.recentlyActive?.let {
            // The enum is written through its value property rather than as the enum object
            // itself.
            field(RECENTLYACTIVE_DESCRIPTOR, it.value)
        }
    }
    // This runs after the struct block closes, so the map is complete before it becomes the body.
    return serializer.toHttpBody()
}
