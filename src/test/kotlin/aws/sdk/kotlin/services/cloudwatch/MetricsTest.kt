/*
 * Checks that metrics appear in listMetrics once data is put for them, and that putMetricData
 * without a namespace is refused. Listing is tried by namespace, by a dimension filter with linked
 * accounts, and by a metric name that has no data.
 */
package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.Dimension
import aws.sdk.kotlin.services.cloudwatch.model.DimensionFilter
import aws.sdk.kotlin.services.cloudwatch.model.ListMetricsRequest
import aws.sdk.kotlin.services.cloudwatch.model.MetricDatum
import aws.sdk.kotlin.services.cloudwatch.model.MissingRequiredParameterException
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricDataRequest
import aws.sdk.kotlin.services.cloudwatch.model.StandardUnit
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class MetricsTest : StandInTest() {
    @Test
    fun `metrics put as data are listed, all or by filter`() = runBlocking {
        // Two data go in one call: Latency with a single value and a dimension, and Orders with a
        // values list and no dimensions.
        client.putMetricData(PutMetricDataRequest {
            namespace = "Shop"
            metricData = listOf(
                MetricDatum {
                    metricName = "Latency"
                    dimensions = listOf(Dimension { name = "Host"; value = "a" })
                    value = 12.5
                    unit = StandardUnit.Milliseconds
                },
                MetricDatum { metricName = "Orders"; values = listOf(1.0, 2.0) },
            )
        })

        val all = client.listMetrics(ListMetricsRequest { namespace = "Shop" }).metrics.orEmpty()
        // Each metric is listed once, however many values it was given.
        assertEquals(listOf("Latency", "Orders"), all.map { it.metricName })

        val byHost = client.listMetrics(ListMetricsRequest {
            // A filter with only a name matches any value of Host, so only Latency, which has that
            // dimension, is returned.
            dimensions = listOf(DimensionFilter { name = "Host" })
            includeLinkedAccounts = true
        })
        assertEquals("a", byHost.metrics?.single()?.dimensions?.single()?.value)
        // owningAccounts is filled when includeLinkedAccounts is set; the call below without it
        // gets null.
        assertEquals(listOf("000000000000"), byHost.owningAccounts)
        assertNull(client.listMetrics(ListMetricsRequest { namespace = "Shop" }).owningAccounts)
        // An unknown metric name gives an empty list, not null.
        assertEquals(emptyList<Any>(), client.listMetrics(ListMetricsRequest { metricName = "Nope" }).metrics)
    }

    @Test
    fun `data without a namespace is a MissingRequiredParameterException`() {
        val missing = assertThrows<MissingRequiredParameterException> {
            // The datum itself is complete, so Namespace is the only thing missing, and the
            // message names it.
            runBlocking { client.putMetricData(PutMetricDataRequest { metricData = listOf(MetricDatum { metricName = "x"; value = 1.0 }) }) }
        }
        assertEquals("The parameter Namespace is required.", missing.message)
    }
}
