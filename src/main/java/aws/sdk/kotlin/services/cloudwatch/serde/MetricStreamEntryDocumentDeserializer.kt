/*
 * Decodes a CBOR MetricStreamEntry struct field by field into a builder, then builds the entry.
 * Seven descriptors are registered on the object descriptor so their indices can be matched in the
 * read loop. Keys with no descriptor are skipped, and a null index ends the loop. Both timestamp
 * fields are read as epoch seconds, OutputFormat is read as a string and mapped to its enum, and
 * the other fields stay plain strings.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.MetricStreamEntry
import aws.sdk.kotlin.services.cloudwatch.model.MetricStreamOutputFormat
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeMetricStreamEntryDocument(deserializer: CborDeserializer): MetricStreamEntry {
    val builder = MetricStreamEntry.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Arn"))
    // This Timestamp kind is paired with EPOCH_SECONDS decoding in the loop, so a value such as
    // 1700000000 becomes the Instant that many seconds after the Unix epoch.
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("CreationDate"))
    val FIREHOSEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("FirehoseArn"))
    val LASTUPDATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("LastUpdateDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("Name"))
    val OUTPUTFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("OutputFormat"))
    // Unlike OutputFormat, State is declared as a plain string, so whatever text arrives is stored
    // unchanged, with no enum mapping.
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("State"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("MetricStreamEntry"))
        field(ARN_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
        field(FIREHOSEARN_DESCRIPTOR)
        field(LASTUPDATEDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OUTPUTFORMAT_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                FIREHOSEARN_DESCRIPTOR.index -> builder.firehoseArn = deserializeString()
                LASTUPDATEDATE_DESCRIPTOR.index -> builder.lastUpdateDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OUTPUTFORMAT_DESCRIPTOR.index -> builder.outputFormat = MetricStreamOutputFormat.fromValue(deserializeString())
                STATE_DESCRIPTOR.index -> builder.state = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every field has been read and before build, so it sees the full set
    // of values collected from the struct.
    builder.correctErrors()
    return builder.build()
}
