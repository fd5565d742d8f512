/*
 * Reads one MetricDataQuery structure from a CBOR stream and returns the built model. Descriptors
 * are rebuilt on every call, the struct iterator walks the encoded fields in any order, and each
 * recognised key fills the matching builder property. MetricStat goes to
 * deserializeMetricStatDocument on the same deserializer, which consumes that nested structure
 * before iteration resumes.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricDataQuery
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName

internal fun deserializeMetricDataQueryDocument(deserializer: CborDeserializer): MetricDataQuery {
    val builder = MetricDataQuery.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AccountId"))
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Expression"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Id"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Label"))
    val METRICSTAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("MetricStat"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("Period"))
    val RETURNDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("ReturnData"))
    // The serial names must match those written by serializeMetricDataQueryDocument, because
    // findNextFieldIndex maps each key it reads to these descriptors' indexes.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR).apply {
        loop@while(true) {
            // A repeated key overwrites the earlier builder value.
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                EXPRESSION_DESCRIPTOR.index -> builder.expression = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LABEL_DESCRIPTOR.index -> builder.label = deserializeString()
                METRICSTAT_DESCRIPTOR.index -> builder.metricStat = deserializeMetricStatDocument(deserializer)
                PERIOD_DESCRIPTOR.index -> builder.period = deserializeInt()
                RETURNDATA_DESCRIPTOR.index -> builder.returnData = deserializeBoolean()
                // Null means no fields remain; any unrecognised key falls to the else branch,
                // which skips its value so the loop continues.
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs only after every present field has been read, so it sees the final
        // builder state.
        builder.correctErrors()
        return builder.build()
    }
}
