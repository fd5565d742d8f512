/*
 * Writes a SlidingWindow as an empty CBOR struct. The descriptor declares no fields, so the input
 * adds nothing between beginStruct and endStruct.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.SlidingWindow
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer

internal fun serializeSlidingWindowDocument(serializer: Serializer, input: SlidingWindow) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.Builder().build()
    serializer.beginStruct(OBJ_DESCRIPTOR).run {
        endStruct()
    }
}
