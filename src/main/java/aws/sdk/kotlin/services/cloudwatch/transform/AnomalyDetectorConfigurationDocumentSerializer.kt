/*
 * Writes an AnomalyDetectorConfiguration into form-URL request parameters. It mirrors the XML
 * reader's two fields, but the descriptors use FormUrlSerialName and carry no namespace trait.
 * serializeStruct drives the output. Each field is written only when its value is non-null, so
 * unset fields add no parameters.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.AnomalyDetectorConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAnomalyDetectorConfigurationDocument(serializer: Serializer, input: AnomalyDetectorConfiguration) {
  val EXCLUDEDTIMERANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ExcludedTimeRanges"))
  val METRICTIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("MetricTimezone"))
  val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
              trait(FormUrlSerialName("AnomalyDetectorConfiguration"))
      field(EXCLUDEDTIMERANGES_DESCRIPTOR)
      field(METRICTIMEZONE_DESCRIPTOR)
  }

  serializer.serializeStruct(OBJ_DESCRIPTOR) {
      // A null list writes nothing for ExcludedTimeRanges. An empty list still enters listField,
      // with zero elements.
      input.excludedTimeRanges?.let { inputVal ->
          listField(EXCLUDEDTIMERANGES_DESCRIPTOR) {
              for (el0 in inputVal) {
                  // Each Range is wrapped by asSdkSerializable together with
                  // serializeRangeDocument, so that function writes the members of each entry.
                  serializeSdkSerializable(el0.asSdkSerializable(::serializeRangeDocument))
              }
          }
      }

      input.metricTimezone?.let { field(METRICTIMEZONE_DESCRIPTOR, it) }
  }
}
