/*
 * Writes a MetricDataQuery as a structure using the same serial names as the matching
 * deserializer. Descriptors are rebuilt on each call. Then each non-null property becomes one
 * field, and a null property is left out entirely. MetricStat is written as a nested structure by
 * passing serializeMetricStatDocument as that field's writer.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricDataQuery
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetricDataQueryDocument(serializer: Serializer, input: MetricDataQuery) {
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AccountId"))
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Expression"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Id"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Label"))
    val METRICSTAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("MetricStat"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("Period"))
    val RETURNDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("ReturnData"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(CborSerialName("MetricDataQuery"))
            field(ACCOUNTID_DESCRIPTOR)
            field(EXPRESSION_DESCRIPTOR)
            field(ID_DESCRIPTOR)
            field(LABEL_DESCRIPTOR)
            field(METRICSTAT_DESCRIPTOR)
            field(PERIOD_DESCRIPTOR)
            field(RETURNDATA_DESCRIPTOR)
        }
    // Fields go out in this block's order, with Id first and AccountId last, not in descriptor
    // order. The reader matches fields by key, so this order does not affect a round trip.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.id?.let { field(ID_DESCRIPTOR, it) }
        input.metricStat?.let { field(METRICSTAT_DESCRIPTOR, it, ::serializeMetricStatDocument) }
        input.expression?.let { field(EXPRESSION_DESCRIPTOR, it) }
        input.label?.let { field(LABEL_DESCRIPTOR, it) }
        input.returnData?.let { field(RETURNDATA_DESCRIPTOR, it) }
        // Period is an Int here, matching the deserializeInt call on the reading side.
        input.period?.let { field(PERIOD_DESCRIPTOR, it) }
        input.accountId?.let { field(ACCOUNTID_DESCRIPTOR, it) }
    }
}
