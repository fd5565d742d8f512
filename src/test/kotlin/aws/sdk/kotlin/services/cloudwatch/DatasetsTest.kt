/*
 * Checks the dataset KMS key operations. A dataset read before any association has no key.
 * Associating sets the key that getDataset returns, along with the dataset's id and ARN, and
 * disassociating clears it again. A second test checks the modeled errors for a non-KMS ARN and
 * for an empty dataset identifier.
 */
package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.AssociateDatasetKmsKeyRequest
import aws.sdk.kotlin.services.cloudwatch.model.DisassociateDatasetKmsKeyRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetDatasetRequest
import aws.sdk.kotlin.services.cloudwatch.model.KmsKeyNotFoundException
import aws.sdk.kotlin.services.cloudwatch.model.ResourceNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DatasetsTest : StandInTest() {
    private val key = "arn:aws:kms:us-east-1:000000000000:key/1234abcd-12ab-34cd-56ef-1234567890ab"

    @Test
    fun `a dataset keeps a KMS key until it is disassociated`() = runBlocking {
        // getDataset succeeds for metrics before any key is attached and returns a null kmsKeyArn.
        assertNull(client.getDataset(GetDatasetRequest { datasetIdentifier = "metrics" }).kmsKeyArn)
        client.associateDatasetKmsKey(AssociateDatasetKmsKeyRequest { datasetIdentifier = "metrics"; kmsKeyArn = key })

        val dataset = client.getDataset(GetDatasetRequest { datasetIdentifier = "metrics" })
        assertEquals("metrics", dataset.datasetId)
        // This ARN carries both region and account, followed by dataset/ and the identifier.
        assertEquals("arn:aws:cloudwatch:us-east-1:000000000000:dataset/metrics", dataset.arn)
        assertEquals(key, dataset.kmsKeyArn)

        // After disassociation the next read returns a null key again, as it did before
        // association.
        client.disassociateDatasetKmsKey(DisassociateDatasetKmsKeyRequest { datasetIdentifier = "metrics" })
        assertNull(client.getDataset(GetDatasetRequest { datasetIdentifier = "metrics" }).kmsKeyArn)
    }

    @Test
    fun `a key that is not a KMS key, and an empty dataset identifier, are their modeled exceptions`() {
        val notKey = assertThrows<KmsKeyNotFoundException> {
            // An S3 ARN is well formed but is not a KMS key, and the error message quotes it back.
            runBlocking { client.associateDatasetKmsKey(AssociateDatasetKmsKeyRequest { datasetIdentifier = "metrics"; kmsKeyArn = "arn:aws:s3:::bucket" }) }
        }
        assertEquals("arn:aws:s3:::bucket is not a KMS key ARN", notKey.message)
        // An empty identifier is reported as not found rather than as an invalid parameter.
        assertThrows<ResourceNotFoundException> { runBlocking { client.getDataset(GetDatasetRequest { datasetIdentifier = "" }) } }
    }
}
