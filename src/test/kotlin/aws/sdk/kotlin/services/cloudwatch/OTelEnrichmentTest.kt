package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.GetOTelEnrichmentRequest
import aws.sdk.kotlin.services.cloudwatch.model.OTelEnrichmentStatus
import aws.sdk.kotlin.services.cloudwatch.model.StartOTelEnrichmentRequest
import aws.sdk.kotlin.services.cloudwatch.model.StopOTelEnrichmentRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class OTelEnrichmentTest : StandInTest() {
    /**
     * The request takes no parameters, so the status read here is a single setting for the whole
     * client.
     */
    private suspend fun status() = client.getOTelEnrichment(GetOTelEnrichmentRequest {}).status

    @Test
    fun `OTel enrichment is stopped until started, and stops again`() = runBlocking {
        assertEquals(OTelEnrichmentStatus.Stopped, status())
        client.startOTelEnrichment(StartOTelEnrichmentRequest {})
        assertEquals(OTelEnrichmentStatus.Running, status())
        client.stopOTelEnrichment(StopOTelEnrichmentRequest {})
        assertEquals(OTelEnrichmentStatus.Stopped, status())
    }
}
