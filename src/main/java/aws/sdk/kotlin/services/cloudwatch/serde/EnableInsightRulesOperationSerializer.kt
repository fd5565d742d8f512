/*
 * Builds the POST request that enables insight rules. It pairs a fixed operation path and a CBOR
 * content type with a body holding the rule names as a list of strings in one CBOR struct.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.EnableInsightRulesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.cbor.CborSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class EnableInsightRulesOperationSerializer : HttpSerializer.NonStreaming<EnableInsightRulesRequest> {
    override fun serialize(context: ExecutionContext, input: EnableInsightRulesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/EnableInsightRules"
        builder.body = serializeEnableInsightRulesOperationBody(context, input)
        // setMissing keeps any Content-Type already placed on the builder.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/**
 * Each call creates its own serializer and descriptors, so nothing is shared between requests.
 */
internal fun serializeEnableInsightRulesOperationBody(context: ExecutionContext, input: EnableInsightRulesRequest): HttpBody {
    val serializer = CborSerializer()
    val RULENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("RuleNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("EnableInsightRulesRequest"))
        field(RULENAMES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ruleNames leaves the field out. An empty list is still written as an empty CBOR
        // list, and names keep their list order.
        input.ruleNames?.let { listField(RULENAMES_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
    }
    // The body is taken only after the struct is fully written.
    return serializer.toHttpBody()
}
