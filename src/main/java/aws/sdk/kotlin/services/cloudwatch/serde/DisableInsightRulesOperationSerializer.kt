/*
 * Builds the POST request that disables insight rules. The class sets the method, the operation's
 * fixed path and the content type, and the body function writes the rule names as a CBOR list of
 * strings inside a single struct.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DisableInsightRulesRequest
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

internal class DisableInsightRulesOperationSerializer : HttpSerializer.NonStreaming<DisableInsightRulesRequest> {
    override fun serialize(context: ExecutionContext, input: DisableInsightRulesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DisableInsightRules"
        builder.body = serializeDisableInsightRulesOperationBody(context, input)
        // An existing Content-Type on the builder wins over application/cbor, because setMissing
        // only fills an absent header.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

internal fun serializeDisableInsightRulesOperationBody(context: ExecutionContext, input: DisableInsightRulesRequest): HttpBody {
    val serializer = CborSerializer()
    val RULENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("RuleNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DisableInsightRulesRequest"))
        field(RULENAMES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ruleNames omits the field. Otherwise every name is written in list order; for
        // example, ["r1", "r2"] becomes a two-element CBOR list.
        input.ruleNames?.let { listField(RULENAMES_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
    }
    // Converts the finished CBOR output into the request body.
    return serializer.toHttpBody()
}
