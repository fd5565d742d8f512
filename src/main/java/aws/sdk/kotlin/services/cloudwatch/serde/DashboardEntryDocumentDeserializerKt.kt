/*
 * Reads one DashboardEntry struct from a CBOR reader the caller already holds. The error decoders
 * here differ: each makes its own reader from a byte array. Four named fields are matched to
 * builder setters and unknown keys are skipped. The entry is finished with correctErrors and
 * build.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DashboardEntry
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The caller must have the reader at the start of the entry's map, because deserializeStruct reads
 * from wherever the reader stands.
 */
fun deserializeDashboardEntryDocument(deserializer: CborDeserializer): DashboardEntry  {
    val builder = DashboardEntry.Builder()
    val DASHBOARDARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DashboardArn"))
    val DASHBOARDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("DashboardName"))
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("LastModified"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, CborSerialName("Size"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DashboardEntry"))
        field(DASHBOARDARN_DESCRIPTOR)
        field(DASHBOARDNAME_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                DASHBOARDARN_DESCRIPTOR.index -> builder.dashboardArn = deserializeString()
                DASHBOARDNAME_DESCRIPTOR.index -> builder.dashboardName = deserializeString()
                // LastModified is read as epoch seconds, so a value of 90 becomes an instant 90
                // seconds after the Unix epoch.
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                SIZE_DESCRIPTOR.index -> builder.size = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
