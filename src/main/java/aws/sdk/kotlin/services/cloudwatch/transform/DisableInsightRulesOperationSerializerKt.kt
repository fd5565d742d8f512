/*
 * Turns a DisableInsightRulesRequest into form-url-encoded bytes. A fresh FormUrlSerializer and a
 * fresh set of descriptors are made on each call, so nothing is shared between requests. The
 * object descriptor attaches fixed Action and Version pairs to the struct and declares RuleNames
 * as its only list field. serializeStruct then writes the list items, and toByteArray hands the
 * finished bytes to the operation serializer.
 */
package aws.sdk.kotlin.services.cloudwatch.transform

import aws.sdk.kotlin.services.cloudwatch.model.DisableInsightRulesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDisableInsightRulesOperationBody(context: ExecutionContext, input: DisableInsightRulesRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val RULENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("RuleNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DisableInsightRulesInput"))
        // The QueryLiteral traits put Action and Version into every body, even when no rule names
        // are written, so the service can still tell which call and API version this is.
        trait(QueryLiteral("Action", "DisableInsightRules"))
        trait(QueryLiteral("Version", "2010-08-01"))
        field(RULENAMES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ruleNames leaves the RuleNames field out entirely. An empty list still enters
        // listField but writes no items.
        if (input.ruleNames != null) {
            listField(RULENAMES_DESCRIPTOR) {
                // Items are written in list order. For example, ["a", "b"] produces two string
                // entries, with a first and b second.
                for (item0 in input.ruleNames) {
                    serializeString(item0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
