/*
 * Builds the HTTP request for the ListManagedInsightRules call. The body is a CBOR map made by
 * serializeListManagedInsightRulesOperationBody. ListManagedInsightRulesOperationSerializer sends
 * it as a POST to a fixed operation path.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.ListManagedInsightRulesRequest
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

internal class ListManagedInsightRulesOperationSerializer : HttpSerializer.NonStreaming<ListManagedInsightRulesRequest> {
    override fun serialize(context: ExecutionContext, input: ListManagedInsightRulesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is constant for this operation, so all request data travels in the body.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/ListManagedInsightRules"
        builder.body = serializeListManagedInsightRulesOperationBody(context, input)
        // setMissing keeps any Content-Type header that was already set on the builder.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}

/**
 * Only non-null request members are written. For example, maxResults = 50 with nextToken and
 * resourceArn both null gives a map holding only MaxResults.
 */
internal fun serializeListManagedInsightRulesOperationBody(context: ExecutionContext, input: ListManagedInsightRulesRequest): HttpBody {
    val serializer = CborSerializer()
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceARN"))

    // The CborSerialName on each field is the key written to the CBOR map.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListManagedInsightRulesRequest"))
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.resourceArn?.let { field(RESOURCEARN_DESCRIPTOR, it) }
    }

    return serializer.toHttpBody()
}
