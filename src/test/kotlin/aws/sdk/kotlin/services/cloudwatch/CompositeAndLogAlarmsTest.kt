/*
 * Checks that composite and log alarms are kept apart from metric alarms and come back only when
 * their AlarmType is requested. The composite test puts three metric alarms and a rule over two of
 * them. It then follows that rule both ways with childrenOfAlarmName and parentsOfAlarmName. The
 * log test puts one scheduled-query alarm and reads it back.
 */
package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.AlarmType
import aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutCompositeAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutLogAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.model.StateValue
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CompositeAndLogAlarmsTest : StandInTest() {
    /**
     * Builds a DescribeAlarmsRequest from the given builder block, so an empty block asks with no
     * filters.
     */
    private suspend fun describe(block: DescribeAlarmsRequest.Builder.() -> Unit) = client.describeAlarms(DescribeAlarmsRequest(block))

    @Test
    fun `composite alarms are described by type, with their children and parents`() = runBlocking {
        for (name in listOf("cpu", "disk", "memory")) {
            client.putMetricAlarm(PutMetricAlarmRequest {
                alarmName = name
                namespace = "Host"
                metricName = name
                threshold = 90.0
                comparisonOperator = ComparisonOperator.GreaterThanThreshold
            })
        }
        // The rule names cpu with quotes and disk without; both are expected to count as children.
        // memory is not referenced.
        client.putCompositeAlarm(PutCompositeAlarmRequest { alarmName = "busy"; alarmRule = "ALARM(\"cpu\") AND OK(disk)" })

        val composite = describe { alarmTypes = listOf(AlarmType.CompositeAlarm) }.compositeAlarms!!.single()
        assertEquals("ALARM(\"cpu\") AND OK(disk)", composite.alarmRule)
        // No state has been set for the composite yet, so it starts as InsufficientData.
        assertEquals(StateValue.InsufficientData, composite.stateValue)
        // Without alarmTypes the composite list comes back empty, not null.
        assertEquals(emptyList<Any>(), describe {}.compositeAlarms)

        // Children come back as metric alarms, in the order cpu, disk.
        assertEquals(listOf("cpu", "disk"), describe { childrenOfAlarmName = "busy" }.metricAlarms?.map { it.alarmName })
        val parents = describe { parentsOfAlarmName = "disk"; alarmTypes = listOf(AlarmType.CompositeAlarm) }
        assertEquals(listOf("busy"), parents.compositeAlarms?.map { it.alarmName })
        // memory has no parent, which gives an empty list.
        assertEquals(emptyList<Any>(), describe { parentsOfAlarmName = "memory"; alarmTypes = listOf(AlarmType.CompositeAlarm) }.compositeAlarms)
    }

    @Test
    fun `log alarms are described under their type`() = runBlocking {
        client.putLogAlarm(PutLogAlarmRequest {
            alarmName = "errors"
            threshold = 5.0
            comparisonOperator = ComparisonOperator.GreaterThanOrEqualToThreshold
            queryResultsToAlarm = 1
            // The query string is set through the nested scheduledQueryConfiguration builder and
            // is read back unchanged.
            scheduledQueryConfiguration { queryString = "fields @message | filter level = 'ERROR'" }
        })
        val log = describe { alarmTypes = listOf(AlarmType.LogAlarm) }.logAlarms!!.single()
        assertEquals("errors", log.alarmName)
        assertEquals("fields @message | filter level = 'ERROR'", log.scheduledQueryConfiguration?.queryString)
        assertEquals(StateValue.InsufficientData, log.stateValue)
        // Like composites, log alarms are left out when no type is asked for.
        assertEquals(emptyList<Any>(), describe {}.logAlarms)
    }
}
