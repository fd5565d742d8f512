/*
 * Tests dashboard storage through the client and the CBOR response decoding beneath it. Three
 * tests run put, get, list and delete through the client from StandInTest and check the modeled
 * errors, including that a delete naming any missing dashboard removes none of them. The last test
 * feeds a hand-built CBOR payload straight into ListDashboardsOperationDeserializer. It checks
 * that unknown members, at top level and inside entries, are skipped.
 */
package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.DashboardInvalidInputError
import aws.sdk.kotlin.services.cloudwatch.model.DashboardNotFoundError
import aws.sdk.kotlin.services.cloudwatch.model.DeleteDashboardsRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetDashboardRequest
import aws.sdk.kotlin.services.cloudwatch.model.ListDashboardsRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardRequest
import aws.sdk.kotlin.services.cloudwatch.serde.ListDashboardsOperationDeserializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DashboardsTest : StandInTest() {
    /**
     * This is the smallest valid body, a JSON object. Its length of 14 characters is the Size
     * expected from the listing.
     */
    private val body = """{"widgets":[]}"""

    @Test
    fun `dashboards are put, got, listed and deleted`() = runBlocking {
        client.putDashboard(PutDashboardRequest { dashboardName = "web"; dashboardBody = body })
        client.putDashboard(PutDashboardRequest { dashboardName = "db"; dashboardBody = body })

        val web = client.getDashboard(GetDashboardRequest { dashboardName = "web" })
        assertEquals(body, web.dashboardBody)
        // The ARN is built from the account and the dashboard name, with an empty region segment.
        assertEquals("arn:aws:cloudwatch::000000000000:dashboard/web", web.dashboardArn)

        val listed = client.listDashboards(ListDashboardsRequest {}).dashboardEntries.orEmpty()
        // Entries are expected in name order, so db comes before web although web was put first.
        assertEquals(listOf("db", "web"), listed.map { it.dashboardName })
        // Size is the body's length as a Long, which is 14 here.
        assertEquals(body.length.toLong(), listed[0].size)
        assertNotNull(listed[0].lastModified)

        client.deleteDashboards(DeleteDashboardsRequest { dashboardNames = listOf("web", "db") })
        // After both are deleted, entries are an empty list rather than null.
        assertEquals(emptyList<Any>(), client.listDashboards(ListDashboardsRequest {}).dashboardEntries)
    }

    @Test
    fun `a missing dashboard is a DashboardNotFoundError carrying its code, and deletes nothing`() = runBlocking {
        client.putDashboard(PutDashboardRequest { dashboardName = "web"; dashboardBody = body })
        // The nested runBlocking lets assertThrows, which takes a plain block, run the suspending
        // call.
        val missing = assertThrows<DashboardNotFoundError> {
            runBlocking { client.getDashboard(GetDashboardRequest { dashboardName = "nope" }) }
        }
        assertEquals("DashboardNotFoundError", missing.sdkErrorMetadata.errorCode)
        assertEquals("Dashboard nope does not exist", missing.message)
        // The error metadata carries a request id as well as the code.
        assertNotNull(missing.sdkErrorMetadata.requestId)

        // Because nope is missing, the whole delete fails, and web is still listed afterwards.
        val notDeleted = assertThrows<DashboardNotFoundError> {
            runBlocking { client.deleteDashboards(DeleteDashboardsRequest { dashboardNames = listOf("web", "nope") }) }
        }
        assertEquals("DashboardNotFoundError", notDeleted.sdkErrorMetadata.errorCode)
        assertEquals(listOf("web"), client.listDashboards(ListDashboardsRequest {}).dashboardEntries?.map { it.dashboardName })
    }

    @Test
    fun `a body that is not a JSON object is a DashboardInvalidInputError with its validation messages`() = runBlocking {
        val invalid = assertThrows<DashboardInvalidInputError> {
            // "[1, 2]" is valid JSON but an array, and it is rejected with exactly one validation
            // message.
            runBlocking { client.putDashboard(PutDashboardRequest { dashboardName = "web"; dashboardBody = "[1, 2]" }) }
        }
        assertEquals("The dashboard body must be a JSON object", invalid.dashboardValidationMessages?.single()?.message)
        assertEquals("DashboardInvalidInputError", invalid.sdkErrorMetadata.errorCode)
    }

    @Test
    fun `members the client does not know are skipped, nested ones too`() {
        // Jackson's CBORMapper encodes this map as the payload. Unknown holds nested maps and
        // lists, and the entry has an Extra member, so skipping must consume whole nested values
        // and not just one token.
        val payload = CBORMapper().writeValueAsBytes(
            mapOf(
                "Unknown" to mapOf("a" to listOf(1, 2, mapOf("b" to "c"))),
                "DashboardEntries" to listOf(mapOf("Extra" to listOf("x"), "DashboardName" to "web", "Size" to 3)),
                "NextToken" to "t",
            ),
        )
        // The response wraps the same bytes, and the deserializer is also given them directly as
        // its third argument.
        val response = HttpResponse(HttpStatusCode(200), Headers(), HttpBody.Bytes(payload))
        val listed = ListDashboardsOperationDeserializer().deserialize(ExecutionContext(), HttpCall(HttpRequestBuilder(), response), payload)
        assertEquals("web", listed.dashboardEntries?.single()?.dashboardName)
        // The CBOR integer 3 arrives as the Long size.
        assertEquals(3L, listed.dashboardEntries?.single()?.size)
        assertEquals("t", listed.nextToken)
    }
}
