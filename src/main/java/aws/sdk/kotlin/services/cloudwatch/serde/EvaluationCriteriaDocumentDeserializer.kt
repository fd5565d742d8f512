/*
 * Reads an EvaluationCriteria from a CBOR struct with no declared fields, so every member in the
 * struct is skipped and the result carries nothing from the payload.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.EvaluationCriteria
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeEvaluationCriteriaDocument(deserializer: CborDeserializer): EvaluationCriteria {
    val builder = EvaluationCriteria.Builder()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EvaluationCriteria"))
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // No descriptors are registered, so every index falls to skipValue, which consumes the
            // member so the loop can move on. A null index marks the end of the struct.
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
