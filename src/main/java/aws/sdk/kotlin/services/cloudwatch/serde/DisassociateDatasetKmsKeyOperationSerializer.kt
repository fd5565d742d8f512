/*
 * Builds the POST request for disassociating a dataset KMS key. It uses the fixed operation path,
 * a CBOR body produced by serializeDisassociateDatasetKmsKeyOperationBody, and a CBOR content type
 * unless one is already set.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.DisassociateDatasetKmsKeyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DisassociateDatasetKmsKeyOperationSerializer : HttpSerializer.NonStreaming<DisassociateDatasetKmsKeyRequest> {
    override fun serialize(context: ExecutionContext, input: DisassociateDatasetKmsKeyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is assigned in encoded form, so it is sent exactly as written.
        builder.url.path.encoded = "/service/GraniteServiceVersion20100801/operation/DisassociateDatasetKmsKey"
        builder.body = serializeDisassociateDatasetKmsKeyOperationBody(context, input)
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
