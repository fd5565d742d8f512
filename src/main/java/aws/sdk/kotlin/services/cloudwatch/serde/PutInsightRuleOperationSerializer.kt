/*
 * Builds the PutInsightRule HTTP request: a POST to its fixed operation path with a CBOR body. The
 * class sets the method, the path and the content type, and hands the body to
 * serializePutInsightRuleOperationBody. That function writes RuleDefinition, RuleName and
 * RuleState as strings, and Tags as an array of maps produced by serializeTagDocument.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.PutInsightRuleRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class PutInsightRuleOperationSerializer : HttpSerializer.NonStreaming<PutInsightRuleRequest> {
    override fun serialize(context: ExecutionContext, input: PutInsightRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path string is assigned as already encoded, so it is sent exactly as written.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/PutInsightRule"
        builder.body = serializePutInsightRuleOperationBody(context, input)
        // setMissing adds the CBOR content type only when no Content-Type header is already
        // present.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializePutInsightRuleOperationBody(context: ExecutionContext, input: PutInsightRuleRequest): HttpBody {
    // A new serializer for each call keeps this body separate from any other request.
    val serializer = CborSerializer()
    val RULEDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("RuleDefinition"))
    val RULENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("RuleName"))
    val RULESTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("RuleState"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("PutInsightRuleRequest"))
        field(RULEDEFINITION_DESCRIPTOR)
        field(RULENAME_DESCRIPTOR)
        field(RULESTATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    // Null properties produce no key. For example, a request with only ruleName set yields a map
    // with a single RuleName entry.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.ruleDefinition?.let { field(RULEDEFINITION_DESCRIPTOR, it) }
        input.ruleName?.let { field(RULENAME_DESCRIPTOR, it) }
        input.ruleState?.let { field(RULESTATE_DESCRIPTOR, it) }
        // Each tag element is wrapped with asSdkSerializable so that serializeTagDocument writes
        // it as a nested map at its place in the array. An empty tag list emits an empty array.
        input.tags?.let { listField(TAGS_DESCRIPTOR) {
            for (el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
            }
        } }
    }
    // The encoded map becomes the request body only after every field has been written.
    return serializer.toHttpBody()
}
