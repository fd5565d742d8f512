/*
 * Turns the HTTP response of the ListManagedInsightRules call into either a
 * ListManagedInsightRulesResponse or a thrown CloudWatchException.
 * ListManagedInsightRulesOperationDeserializer checks the status first. A non-success status goes
 * to throwListManagedInsightRulesError, which never returns. A success goes to
 * deserializeListManagedInsightRulesOperationBody, which fills a shared builder from the CBOR body
 * before correctErrors and build. On the error path the rpcv2Cbor body is parsed first, then the
 * optional x-amzn-query-error header, and the parsed code picks which exception is thrown.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.ListManagedInsightRulesResponse
import aws.sdk.kotlin.services.cloudwatch.model.ManagedRuleDescription
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

/**
 * Always ends by throwing, as the Nothing return type requires. The order of steps decides how
 * much metadata a failure carries: a body that cannot be parsed gets no error details, while a bad
 * query header still carries the body's details.
 */
internal fun throwListManagedInsightRulesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Wrap payload in the error call so it can be retrieved from the response
    val wrappedResponse = call.response.withPayload(payload)
    // The per-code deserializers below receive wrappedCall, so they can read the payload again
    // from the response.
    val wrappedCall = call.copy(response = wrappedResponse)

    // Parse the error
    val errorDetails: ErrorDetails = try {
        // If this parse fails, no error code exists yet, so the thrown exception carries metadata
        // from the response only (null details).
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: kotlin.Exception) {
        val e = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Parse awsQuery-compatible error details if present
    var queryErrorDetails: AwsQueryCompatibleErrorDetails? = null
    // The header is optional. When it is absent, queryErrorDetails stays null and no
    // awsQuery-compatible metadata is added.
    call.response.headers["x-amzn-query-error"]?.let {
        queryErrorDetails = try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: kotlin.Exception) {
            val e = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    }

    // Only the three listed codes map to modeled exception types. Any other code, including one
    // the client does not know, becomes a plain CloudWatchException with the body's message. For
    // example, code "InvalidNextToken" is handled by InvalidNextTokenDeserializer.
    val e: CloudWatchException = when (errorDetails.code) {
        "MissingRequiredParameterException" -> MissingRequiredParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }

    // Set common error metadata
    e.setAseErrorMetadata(wrappedResponse, errorDetails)

    // Set awsQuery-compatible metadata
    queryErrorDetails?.let { e.setAwsQueryCompatibleErrorMetadata(it) }

    // Throw the specific error exception
    throw e
}

/**
 * Fields are read in whatever order the body holds them. Unknown fields are skipped, and the loop
 * stops when findNextFieldIndex reports the end of the struct.
 */
internal fun deserializeListManagedInsightRulesOperationBody(builder: ListManagedInsightRulesResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)

    // findNextFieldIndex matches against the descriptors registered in OBJ_DESCRIPTOR, so a
    // descriptor that is not added there is never matched.
    val MANAGEDRULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("ManagedRules"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListManagedInsightRulesResponse"))
        field(MANAGEDRULES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MANAGEDRULES_DESCRIPTOR.index -> builder.managedRules =
                    deserializer.deserializeList(MANAGEDRULES_DESCRIPTOR) {
                        val col0 = mutableListOf<ManagedRuleDescription>()
                        while (hasNextElement()) {
                            // A null element is rejected with DeserializationException instead of
                            // being added, so managedRules never holds null entries.
                            val el0 = if (nextHasValue()) { deserializeManagedRuleDescriptionDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'ManagedRules'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // nextToken stays null when the body omits it.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class ListManagedInsightRulesOperationDeserializer : HttpDeserializer.NonStreaming<ListManagedInsightRulesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListManagedInsightRulesResponse {
        // throwListManagedInsightRulesError returns Nothing, so the lines after this check run
        // only for success statuses.
        if (!call.response.status.isSuccess()) {
            throwListManagedInsightRulesError(context, call, payload)
        }

        val builder = ListManagedInsightRulesResponse.Builder()
        // A null payload skips body parsing, which leaves every field at the builder's initial
        // value before correctErrors and build.
        if (payload != null) {
            deserializeListManagedInsightRulesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
