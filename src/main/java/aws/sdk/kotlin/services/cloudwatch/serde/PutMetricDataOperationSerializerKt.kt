/*
 * Encodes a PutMetricDataRequest as a CBOR map and returns it as an HTTP body. A field descriptor
 * is built for each of the four request members and registered on an object descriptor. The struct
 * is then written by checking each member in turn, and list members hand every element to a
 * per-type document serializer.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutMetricDataRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutMetricDataOperationBody(context: ExecutionContext, input: PutMetricDataRequest): HttpBody {
    val serializer = CborSerializer()
    // The descriptors are rebuilt on every call, and each pairs a CBOR key with the kind of value
    // written under it.
    val ENTITYMETRICDATA_DESC = SdkFieldDescriptor(SerialKind.List, CborSerialName("EntityMetricData"))
    val METRICDATA_DESC = SdkFieldDescriptor(SerialKind.List, CborSerialName("MetricData"))
    val NAMESPACE_DESC = SdkFieldDescriptor(SerialKind.String, CborSerialName("Namespace"))
    val STRICTENTITYVALIDATION_DESC = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("StrictEntityValidation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("PutMetricDataRequest"))
        field(ENTITYMETRICDATA_DESC)
        field(METRICDATA_DESC)
        field(NAMESPACE_DESC)
        field(STRICTENTITYVALIDATION_DESC)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list is left out of the map entirely, while an empty non-null list still writes
        // its key with zero elements.
        input.entityMetricData?.let {
            listField(ENTITYMETRICDATA_DESC) {
                it.forEach { el0 ->
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeEntityMetricDataDocument))
                }
            }
        }

        input.metricData?.let {
            listField(METRICDATA_DESC) {
                it.forEach { el0 ->
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeMetricDatumDocument))
                }
            }
        }

        input.namespace?.let {
            field(NAMESPACE_DESC, it)
        }

        input.strictEntityValidation?.let {
            field(STRICTENTITYVALIDATION_DESC, it)
        }
    }
    // The body is produced after serializeStruct has closed the map, so it holds every non-null
    // member.
    return serializer.toHttpBody()
}
