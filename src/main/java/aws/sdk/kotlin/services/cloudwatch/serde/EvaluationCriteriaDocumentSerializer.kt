/*
 * Writes an EvaluationCriteria as an empty CBOR struct named EvaluationCriteria. The input is
 * never read, so the output is the same for every value.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.EvaluationCriteria
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEvaluationCriteriaDocument(serializer: Serializer, input: EvaluationCriteria) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EvaluationCriteria"))
    }
    // The block is empty, so only the start and end of the struct reach the serializer.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
    }
}
