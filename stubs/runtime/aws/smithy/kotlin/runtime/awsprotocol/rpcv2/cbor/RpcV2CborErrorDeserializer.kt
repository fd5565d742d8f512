// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads the code and message of an rpcv2Cbor error body: `__type` is `namespace#Code`, and the message is
 * `message` or `Message`.
 */
public object RpcV2CborErrorDeserializer {
    public fun deserialize(payload: ByteArray?): ErrorDetails {
        if (payload == null) throw DeserializationException("an error response has no body")
        val typeDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("__type"))
        val messageDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("message"))
        val upperMessageDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("Message"))
        val objDescriptor = SdkObjectDescriptor.build {
            field(typeDescriptor)
            field(messageDescriptor)
            field(upperMessageDescriptor)
        }
        var type: String? = null
        var message: String? = null
        CborDeserializer(payload).deserializeStruct(objDescriptor) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    typeDescriptor.index -> type = deserializeString()
                    messageDescriptor.index, upperMessageDescriptor.index -> message = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        return ErrorDetails(type?.substringAfter('#'), message)
    }
}
