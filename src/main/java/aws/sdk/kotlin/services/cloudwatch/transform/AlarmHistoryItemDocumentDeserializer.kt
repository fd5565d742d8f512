/*
 * Reads one AlarmHistoryItem element from an XML response into a builder, one field at a time. The
 * field descriptors are created on each call and registered with OBJ_DESCRIPTOR, which also
 * carries the element name and XML namespace. deserializeStruct then walks the element's children.
 * findNextFieldIndex maps each child to a registered descriptor's index, or returns null once the
 * element ends. The two enum fields are read as text and converted with fromValue, and the
 * timestamp is parsed from ISO-8601 text. Once the loop exits, correctErrors runs on the builder
 * before build produces the result.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.AlarmHistoryItem
import aws.sdk.kotlin.services.cloudwatch.model.AlarmType
import aws.sdk.kotlin.services.cloudwatch.model.HistoryItemType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeAlarmHistoryItemDocument(deserializer: Deserializer): AlarmHistoryItem {
  val builder = AlarmHistoryItem.Builder()
  val ALARMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AlarmName"))
  val ALARMTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("AlarmType"))
  val HISTORYDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HistoryData"))
  val HISTORYITEMTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("HistoryItemType"))
  val HISTORYSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HistorySummary"))
  val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("Timestamp"))
  // The when below matches on the indexes of these registered field descriptors, so each field
  // that should be read has to be registered here.
  val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
              trait(XmlSerialName("AlarmHistoryItem"))
              trait(XmlNamespace("http://monitoring.amazonaws.com/doc/2010-08-01/"))

      field(ALARMNAME_DESCRIPTOR)
      field(ALARMTYPE_DESCRIPTOR)
      field(HISTORYDATA_DESCRIPTOR)
      field(HISTORYITEMTYPE_DESCRIPTOR)
      field(HISTORYSUMMARY_DESCRIPTOR)
      field(TIMESTAMP_DESCRIPTOR)
  }

  deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
      loop@while(true) {
          // Null means the struct has no more fields and ends the loop. Any other index that
          // matches no descriptor goes to skipValue, which consumes that element so the loop can
          // carry on.
          when(findNextFieldIndex()) {
              ALARMNAME_DESCRIPTOR.index -> builder.alarmName = deserializeString()
              // The enum arrives as plain text and is converted with AlarmType.fromValue.
              ALARMTYPE_DESCRIPTOR.index -> builder.alarmType = AlarmType.fromValue(deserializeString())
              HISTORYDATA_DESCRIPTOR.index -> builder.historyData = deserializeString()
              HISTORYITEMTYPE_DESCRIPTOR.index -> builder.historyItemType = HistoryItemType.fromValue(deserializeString())
              HISTORYSUMMARY_DESCRIPTOR.index -> builder.historySummary = deserializeString()
              // The timestamp is read as a string and then parsed as an ISO-8601 instant.
              TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = Instant.fromIso8601(deserializeString())
              null -> break@loop
              else -> skipValue()
          }
      }
  }
  // correctErrors runs after every field has been read and before build, so it sees the builder's
  // final state.
  builder.correctErrors()
  return builder.build()
}
