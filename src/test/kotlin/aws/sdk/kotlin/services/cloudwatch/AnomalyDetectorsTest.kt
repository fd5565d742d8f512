/*
 * Exercises the anomaly detector operations end to end through the client inherited from
 * StandInTest. Two puts of the same single-metric detector, one plain and one with configuration
 * and characteristics, are expected to leave one detector, and a metric-math detector adds a
 * second. Describe calls then filter by namespace and dimensions or by detector type, and check
 * that the later put's settings are the ones kept. Deleting removes only the single-metric
 * detector, and a second delete of it raises ResourceNotFoundException.
 */
package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.AnomalyDetectorConfiguration
import aws.sdk.kotlin.services.cloudwatch.model.AnomalyDetectorStateValue
import aws.sdk.kotlin.services.cloudwatch.model.AnomalyDetectorType
import aws.sdk.kotlin.services.cloudwatch.model.DeleteAnomalyDetectorRequest
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAnomalyDetectorsRequest
import aws.sdk.kotlin.services.cloudwatch.model.Dimension
import aws.sdk.kotlin.services.cloudwatch.model.Metric
import aws.sdk.kotlin.services.cloudwatch.model.MetricCharacteristics
import aws.sdk.kotlin.services.cloudwatch.model.MetricDataQuery
import aws.sdk.kotlin.services.cloudwatch.model.MetricMathAnomalyDetector
import aws.sdk.kotlin.services.cloudwatch.model.MetricStat
import aws.sdk.kotlin.services.cloudwatch.model.PutAnomalyDetectorRequest
import aws.sdk.kotlin.services.cloudwatch.model.Range
import aws.sdk.kotlin.services.cloudwatch.model.ResourceNotFoundException
import aws.sdk.kotlin.services.cloudwatch.model.SingleMetricAnomalyDetector
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class AnomalyDetectorsTest : StandInTest() {
    /**
     * This is the shared identity used for put, describe and delete. Its namespace, metric name,
     * dimensions and stat are the same in all three calls.
     */
    private val latency = SingleMetricAnomalyDetector {
        namespace = "Shop"
        metricName = "Latency"
        dimensions = listOf(Dimension { name = "Host"; value = "a" })
        stat = "Average"
    }

    @Test
    fun `anomaly detectors are put, replaced by identity, described by filter and deleted`() = runBlocking<Unit> {
        client.putAnomalyDetector(PutAnomalyDetectorRequest { singleMetricAnomalyDetector = latency })
        // The same detector is put again, now with configuration. The describe below expects a
        // single detector carrying these settings, so this put replaces the first one.
        client.putAnomalyDetector(PutAnomalyDetectorRequest {
            singleMetricAnomalyDetector = latency
            configuration = AnomalyDetectorConfiguration {
                metricTimezone = "UTC"
                // These are instants at epoch seconds 1000 and 2000; the endTime of 2000 is read
                // back below.
                excludedTimeRanges = listOf(Range { startTime = Instant.fromEpochSeconds(1000); endTime = Instant.fromEpochSeconds(2000) })
            }
            metricCharacteristics = MetricCharacteristics { periodicSpikes = true }
        })
        val query = MetricDataQuery {
            id = "m1"
            metricStat = MetricStat { metric = Metric { namespace = "Shop"; metricName = "Orders" }; period = 60; stat = "Sum" }
        }
        // A metric-math detector is counted separately from the single-metric one, which makes two
        // detectors in all.
        client.putAnomalyDetector(PutAnomalyDetectorRequest { metricMathAnomalyDetector = MetricMathAnomalyDetector { metricDataQueries = listOf(query) } })

        val all = client.describeAnomalyDetectors(DescribeAnomalyDetectorsRequest {}).anomalyDetectors.orEmpty()
        // There were three puts but only two detectors, because the first two share one identity.
        assertEquals(2, all.size)
        val single = client.describeAnomalyDetectors(DescribeAnomalyDetectorsRequest {
            namespace = "Shop"
            dimensions = listOf(Dimension { name = "Host"; value = "a" })
        }).anomalyDetectors!!.single()
        assertEquals("Latency", single.singleMetricAnomalyDetector?.metricName)
        // A newly put detector is expected to report PendingTraining.
        assertEquals(AnomalyDetectorStateValue.PendingTraining, single.stateValue)
        assertEquals(Instant.fromEpochSeconds(2000), single.configuration?.excludedTimeRanges?.single()?.endTime)
        assertEquals(true, single.metricCharacteristics?.periodicSpikes)
        // Filtering by the MetricMath type must return only the detector from the third put.
        val math = client.describeAnomalyDetectors(DescribeAnomalyDetectorsRequest { anomalyDetectorTypes = listOf(AnomalyDetectorType.MetricMath) })
        assertEquals("Orders", math.anomalyDetectors?.single()?.metricMathAnomalyDetector?.metricDataQueries?.single()?.metricStat?.metric?.metricName)

        client.deleteAnomalyDetector(DeleteAnomalyDetectorRequest { singleMetricAnomalyDetector = latency })
        // One detector is left, the metric-math one.
        assertEquals(1, client.describeAnomalyDetectors(DescribeAnomalyDetectorsRequest {}).anomalyDetectors?.size)
        // The detector is already gone, so deleting it again is an error. The nested runBlocking
        // is needed because assertThrows takes a non-suspending block.
        assertThrows<ResourceNotFoundException> {
            runBlocking { client.deleteAnomalyDetector(DeleteAnomalyDetectorRequest { singleMetricAnomalyDetector = latency }) }
        }
    }
}
