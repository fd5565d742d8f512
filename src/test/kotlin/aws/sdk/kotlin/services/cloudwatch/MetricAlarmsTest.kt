/*
 * Drives metric alarms through their lifecycle with the client from StandInTest. Two alarms on the
 * same metric, with thresholds 100 and 500, are put and a datum of 250 is pushed. Only the lower
 * alarm is expected to go to ALARM, and history, contributors, action toggling and deletion are
 * checked after that. Other tests check that a delete naming an unknown alarm deletes nothing, and
 * that an unknown unit string round-trips as StandardUnit.SdkUnknown.
 */
package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.AlarmType
import aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator
import aws.sdk.kotlin.services.cloudwatch.model.DeleteAlarmsRequest
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmContributorsRequest
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmHistoryRequest
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsRequest
import aws.sdk.kotlin.services.cloudwatch.model.Dimension
import aws.sdk.kotlin.services.cloudwatch.model.DisableAlarmActionsRequest
import aws.sdk.kotlin.services.cloudwatch.model.EnableAlarmActionsRequest
import aws.sdk.kotlin.services.cloudwatch.model.HistoryItemType
import aws.sdk.kotlin.services.cloudwatch.model.MetricDatum
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricDataRequest
import aws.sdk.kotlin.services.cloudwatch.model.ResourceNotFound
import aws.sdk.kotlin.services.cloudwatch.model.ResourceNotFoundException
import aws.sdk.kotlin.services.cloudwatch.model.ScanBy
import aws.sdk.kotlin.services.cloudwatch.model.StandardUnit
import aws.sdk.kotlin.services.cloudwatch.model.StateValue
import aws.sdk.kotlin.services.cloudwatch.model.Statistic
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class MetricAlarmsTest : StandInTest() {
    /**
     * Used by both putAlarm and push, so the data and the alarms name the same dimension.
     */
    private val host = Dimension { name = "Host"; value = "a" }

    /**
     * Every alarm watches Shop/Latency for host a, averaged over 60 seconds for one period, and
     * breaches when the value is greater than limit. block runs last, so a caller can override any
     * of these settings.
     */
    private suspend fun putAlarm(name: String, limit: Double, block: PutMetricAlarmRequest.Builder.() -> Unit = {}) =
        client.putMetricAlarm(PutMetricAlarmRequest {
            alarmName = name
            namespace = "Shop"
            metricName = "Latency"
            dimensions = listOf(host)
            statistic = Statistic.Average
            period = 60
            evaluationPeriods = 1
            threshold = limit
            comparisonOperator = ComparisonOperator.GreaterThanThreshold
            alarmActions = listOf("arn:aws:sns:us-east-1:000000000000:pager")
            block()
        })

    /**
     * Sends one datum for the same metric and dimension as the alarms.
     */
    private suspend fun push(value: Double) = client.putMetricData(PutMetricDataRequest {
        namespace = "Shop"
        metricData = listOf(MetricDatum { metricName = "Latency"; dimensions = listOf(host); this.value = value })
    })

    /**
     * orEmpty turns a null metricAlarms into an empty list, so callers can use single or size
     * directly.
     */
    private suspend fun describe(block: DescribeAlarmsRequest.Builder.() -> Unit) =
        client.describeAlarms(DescribeAlarmsRequest(block)).metricAlarms.orEmpty()

    @Test
    fun `a breaching value sets an alarm's state, history and contributor, and its actions and the alarms can go`() = runBlocking {
        putAlarm("slow", 100.0)
        putAlarm("very-slow", 500.0)
        // Before any data there is nothing to compare, so the state is InsufficientData.
        assertEquals(StateValue.InsufficientData, describe { alarmNames = listOf("slow") }.single().stateValue)

        // 250 is greater than 100, so slow breaches. 250 is not greater than 500, so very-slow
        // goes to OK.
        push(250.0)
        assertEquals(listOf("slow"), describe { stateValue = StateValue.Alarm }.map { it.alarmName })
        assertEquals(listOf("very-slow"), describe { stateValue = StateValue.Ok }.map { it.alarmName })
        // Both alarms share the SNS action, so this prefix matches two alarms.
        assertEquals(2, describe { actionPrefix = "arn:aws:sns:" }.size)

        val history = client.describeAlarmHistory(DescribeAlarmHistoryRequest { alarmName = "slow" }).alarmHistoryItems.orEmpty()
        // The default order is newest first: the state change from the push, then the
        // configuration update from the put.
        assertEquals(listOf(HistoryItemType.StateUpdate, HistoryItemType.ConfigurationUpdate), history.map { it.historyItemType })
        assertEquals(AlarmType.MetricAlarm, history[0].alarmType)
        val ascending = client.describeAlarmHistory(DescribeAlarmHistoryRequest { alarmName = "slow"; scanBy = ScanBy.TimestampAscending })
        // TimestampAscending reverses that order and puts the configuration update first.
        assertEquals(HistoryItemType.ConfigurationUpdate, ascending.alarmHistoryItems?.first()?.historyItemType)

        val contributor = client.describeAlarmContributors(DescribeAlarmContributorsRequest { alarmName = "slow" }).alarmContributors!!.single()
        // The contributor is identified by the alarm's dimension as a name-to-value map.
        assertEquals(mapOf("Host" to "a"), contributor.contributorAttributes)
        assertTrue(contributor.stateReason!!.startsWith("Threshold Crossed"))
        // very-slow is not breaching, so it has no contributors.
        assertEquals(emptyList<Any>(), client.describeAlarmContributors(DescribeAlarmContributorsRequest { alarmName = "very-slow" }).alarmContributors)

        client.disableAlarmActions(DisableAlarmActionsRequest { alarmNames = listOf("slow") })
        // Disabling shows up as actionsEnabled false, and enabling sets it back to true.
        assertEquals(false, describe { alarmNames = listOf("slow") }.single().actionsEnabled)
        client.enableAlarmActions(EnableAlarmActionsRequest { alarmNames = listOf("slow") })
        assertEquals(true, describe { alarmNames = listOf("slow") }.single().actionsEnabled)

        client.deleteAlarms(DeleteAlarmsRequest { alarmNames = listOf("slow", "very-slow") })
        // Deleting both alarms leaves an empty list.
        assertEquals(emptyList<Any>(), describe {})
    }

    @Test
    fun `unknown alarms are refused with their modeled exceptions, and nothing is deleted`() = runBlocking {
        putAlarm("slow", 100.0)
        // For the unknown alarm, deleteAlarms raises ResourceNotFound. That is a different type
        // from the ResourceNotFoundException that describeAlarmContributors raises below.
        assertThrows<ResourceNotFound> {
            runBlocking { client.deleteAlarms(DeleteAlarmsRequest { alarmNames = listOf("slow", "nope") }) }
        }
        // slow is still there, so the failed delete removed nothing.
        assertEquals(1, describe {}.size)
        val missing = assertThrows<ResourceNotFoundException> {
            runBlocking { client.describeAlarmContributors(DescribeAlarmContributorsRequest { alarmName = "nope" }) }
        }
        assertEquals("Alarm nope does not exist", missing.message)
    }

    @Test
    fun `enum values the client does not know are kept as SdkUnknown`() = runBlocking {
        // The unit is a string outside the enum, and it must survive the put and describe round
        // trip as SdkUnknown with the same text.
        putAlarm("odd", 1.0) { unit = StandardUnit.SdkUnknown("Furlongs/Fortnight") }
        assertEquals(StandardUnit.SdkUnknown("Furlongs/Fortnight"), describe {}.single().unit)
        // A known string still maps to its named enum value.
        assertEquals(StandardUnit.Seconds, StandardUnit.fromValue("Seconds"))
    }
}
