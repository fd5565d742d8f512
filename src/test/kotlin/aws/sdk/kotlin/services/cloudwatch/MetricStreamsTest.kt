/*
 * Tests metric streams. stream builds a full put request for a given name, and states maps each
 * listed stream's name to its state. The main test puts two streams and checks the listing, then
 * stops and restarts one while the other keeps running. A second test checks the modeled error
 * when a required parameter is left out of a put or a stop.
 */
package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.ListMetricStreamsRequest
import aws.sdk.kotlin.services.cloudwatch.model.MetricStreamFilter
import aws.sdk.kotlin.services.cloudwatch.model.MetricStreamOutputFormat
import aws.sdk.kotlin.services.cloudwatch.model.MissingRequiredParameterException
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricStreamRequest
import aws.sdk.kotlin.services.cloudwatch.model.StartMetricStreamsRequest
import aws.sdk.kotlin.services.cloudwatch.model.StopMetricStreamsRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class MetricStreamsTest : StandInTest() {
    /**
     * Everything except the name is fixed, so the two streams differ only by name.
     */
    private fun stream(name: String) = PutMetricStreamRequest {
        this.name = name
        firehoseArn = "arn:aws:firehose:us-east-1:000000000000:deliverystream/metrics"
        roleArn = "arn:aws:iam::000000000000:role/streams"
        outputFormat = MetricStreamOutputFormat.Opentelemetry10
        includeFilters = listOf(MetricStreamFilter { namespace = "Shop" })
    }

    /**
     * If two entries shared a name, associate would keep the last one; here the names are
     * distinct.
     */
    private suspend fun states() = client.listMetricStreams(ListMetricStreamsRequest {}).entries.orEmpty().associate { it.name to it.state }

    @Test
    fun `metric streams are put, listed, stopped and started`() = runBlocking {
        val arn = client.putMetricStream(stream("shop")).arn
        // The ARN combines region, account and the stream name after metric-stream/.
        assertEquals("arn:aws:cloudwatch:us-east-1:000000000000:metric-stream/shop", arn)
        client.putMetricStream(stream("ops"))

        val shop = client.listMetricStreams(ListMetricStreamsRequest {}).entries!!.first { it.name == "shop" }
        assertEquals(arn, shop.arn)
        assertEquals(MetricStreamOutputFormat.Opentelemetry10, shop.outputFormat)
        assertEquals("arn:aws:firehose:us-east-1:000000000000:deliverystream/metrics", shop.firehoseArn)
        // A newly put stream is running.
        assertEquals(mapOf("ops" to "running", "shop" to "running"), states())

        client.stopMetricStreams(StopMetricStreamsRequest { names = listOf("shop") })
        assertEquals(mapOf("ops" to "running", "shop" to "stopped"), states())
        client.startMetricStreams(StartMetricStreamsRequest { names = listOf("shop") })
        assertEquals(mapOf("ops" to "running", "shop" to "running"), states())
    }

    @Test
    fun `missing parameters are MissingRequiredParameterExceptions`() {
        val noRole = assertThrows<MissingRequiredParameterException> {
            // copy keeps every other field, so RoleArn is the only missing parameter, and the
            // message names it.
            runBlocking { client.putMetricStream(stream("shop").copy { roleArn = null }) }
        }
        assertEquals("The parameter RoleArn is required.", noRole.message)
        // Stopping with no names also counts as a missing parameter.
        assertThrows<MissingRequiredParameterException> { runBlocking { client.stopMetricStreams(StopMetricStreamsRequest {}) } }
    }
}
