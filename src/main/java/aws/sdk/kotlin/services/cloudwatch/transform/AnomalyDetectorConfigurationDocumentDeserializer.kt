/*
 * Reads an AnomalyDetectorConfiguration element from XML. MetricTimezone is read as a string.
 * ExcludedTimeRanges is read as a nested list, and each of its entries is parsed by
 * deserializeRangeDocument. The same findNextFieldIndex loop as the other struct readers applies:
 * unknown elements are skipped, and a null index ends the read before correctErrors and build.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.AnomalyDetectorConfiguration
import aws.sdk.kotlin.services.cloudwatch.model.Range
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeAnomalyDetectorConfigurationDocument(deserializer: Deserializer): AnomalyDetectorConfiguration {
  val builder = AnomalyDetectorConfiguration.Builder()
  val EXCLUDEDTIMERANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("ExcludedTimeRanges"))
  val METRICTIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MetricTimezone"))
  val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
              trait(XmlSerialName("AnomalyDetectorConfiguration"))
              trait(XmlNamespace("http://monitoring.amazonaws.com/doc/2010-08-01/"))

      field(EXCLUDEDTIMERANGES_DESCRIPTOR)
      field(METRICTIMEZONE_DESCRIPTOR)
  }

  deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
      loop@while(true) {
          when(findNextFieldIndex()) {
              // The list is built in a fresh mutable list and assigned as a whole. If
              // ExcludedTimeRanges appears twice in one struct, the later list replaces the
              // earlier one instead of adding to it.
              EXCLUDEDTIMERANGES_DESCRIPTOR.index -> builder.excludedTimeRanges = deserializer.deserializeList(EXCLUDEDTIMERANGES_DESCRIPTOR) {
                  val col0 = mutableListOf<Range>()
                  while (hasNextElement()) {
                      // When an entry has no value, deserializeNull consumes it and the entry
                      // yields null. Null entries are not added, so a list of three entries with
                      // one null gives two Ranges.
                      val el0 = if (nextHasValue()) {
                          // Each Range is read by passing the outer deserializer to
                          // deserializeRangeDocument.
                          deserializeRangeDocument(deserializer)
                      }
                      else {
                          deserializeNull()
                          null
                      }
                      if (el0 != null) {
                          col0.add(el0)
                      }
                  }
                  col0
              }
              METRICTIMEZONE_DESCRIPTOR.index -> builder.metricTimezone = deserializeString()
              null -> break@loop
              else -> skipValue()
          }
      }
  }
  builder.correctErrors()
  return builder.build()
}
