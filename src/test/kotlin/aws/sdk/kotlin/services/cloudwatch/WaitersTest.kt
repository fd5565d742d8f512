package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.AlarmType
import aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsRequest
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsResponse
import aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleResponse
import aws.sdk.kotlin.services.cloudwatch.model.MuteTargets
import aws.sdk.kotlin.services.cloudwatch.model.PutAlarmMuteRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutCompositeAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutLogAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.waiters.waitUntilAlarmExists
import aws.sdk.kotlin.services.cloudwatch.waiters.waitUntilAlarmMuteRuleExists
import aws.sdk.kotlin.services.cloudwatch.waiters.waitUntilCompositeAlarmExists
import aws.sdk.kotlin.services.cloudwatch.waiters.waitUntilLogAlarmExists
import aws.smithy.kotlin.runtime.retries.Outcome
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.retries.TooManyAttemptsException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.ConnectException
import kotlin.time.Duration.Companion.milliseconds

class WaitersTest : StandInTest() {
    /**
     * Four attempts with waits starting at 5 ms keep failing waits short. Under the delay rule
     * used here, with its default scale factor of 1.5, the waits after attempts 1, 2 and 3 are at
     * most 5, 7.5 and 11.25 ms, all under the 20 ms cap.
     */
    private val quick = StandardRetryStrategy {
        maxAttempts = 4
        delayProvider {
            initialDelay = 5.milliseconds
            maxBackoff = 20.milliseconds
        }
    }

    /**
     * The client, but the resource comes into being by [create] only once the first attempt has looked for it.
     */
    private fun createdAfterFirstLook(create: suspend () -> Unit) = object : CloudWatchClient by client {
        // Both overrides share this one counter, so only the first lookup through either method
        // triggers create.
        var looks = 0

        // The response is fetched before create runs, so the first attempt finds no alarm and the
        // second finds the new one.
        override suspend fun describeAlarms(input: DescribeAlarmsRequest): DescribeAlarmsResponse =
            client.describeAlarms(input).also { if (looks++ == 0) create() }

        // A missing rule makes the call throw, so create runs in finally. The rule then exists for
        // the next attempt, and the not-found error still reaches the waiter as the first
        // attempt's result.
        override suspend fun getAlarmMuteRule(input: GetAlarmMuteRuleRequest): GetAlarmMuteRuleResponse =
            try {
                client.getAlarmMuteRule(input)
            } finally {
                if (looks++ == 0) create()
            }
    }

    @Test
    fun `each waiter succeeds once its resource exists, after a first attempt that finds none`() = runBlocking {
        val metric = createdAfterFirstLook {
            client.putMetricAlarm(PutMetricAlarmRequest { alarmName = "cpu"; comparisonOperator = ComparisonOperator.GreaterThanThreshold })
        }
        val found = metric.waitUntilAlarmExists(DescribeAlarmsRequest { alarmNames = listOf("cpu") }, quick)
        // Two attempts: one that found nothing, then one after the alarm was created.
        assertEquals(2, found.attempts)
        // Outcome is sealed, and a waiter that ends in success is expected to yield a Response
        // that holds the last DescribeAlarms output.
        assertEquals("cpu", (found as Outcome.Response).response.metricAlarms?.single()?.alarmName)

        val composite = createdAfterFirstLook { client.putCompositeAlarm(PutCompositeAlarmRequest { alarmName = "busy"; alarmRule = "ALARM(cpu)" }) }
        // This request filters only by alarm type, so any composite alarm, here busy, satisfies
        // the waiter.
        val composites = DescribeAlarmsRequest { alarmTypes = listOf(AlarmType.CompositeAlarm) }
        assertEquals(2, composite.waitUntilCompositeAlarmExists(composites, quick).attempts)

        val log = createdAfterFirstLook { client.putLogAlarm(PutLogAlarmRequest { alarmName = "errors" }) }
        assertEquals(2, log.waitUntilLogAlarmExists(DescribeAlarmsRequest { alarmTypes = listOf(AlarmType.LogAlarm) }, quick).attempts)
    }

    @Test
    fun `the mute rule waiter retries while the rule is not found`() = runBlocking {
        val later = createdAfterFirstLook {
            client.putAlarmMuteRule(PutAlarmMuteRuleRequest { name = "nights"; muteTargets = MuteTargets { alarmNames = listOf("cpu") } })
        }
        val found = later.waitUntilAlarmMuteRuleExists(GetAlarmMuteRuleRequest { alarmMuteRuleName = "nights" }, quick)
        // The first attempt fails with not-found, which this waiter retries rather than stopping
        // on.
        assertEquals(2, found.attempts)
        assertEquals("nights", (found as Outcome.Response).response.name)
    }

    @Test
    fun `the mute rule waiter ends the wait on any other error`() {
        // Nothing is expected to listen at this endpoint, so every request fails to connect.
        val nowhere = CloudWatchClient { endpointUrl = "http://127.0.0.1:1" }
        // The connection error is expected to match none of the waiter's acceptors. The wait then
        // ends on the first attempt with that same exception, rather than with
        // TooManyAttemptsException.
        assertThrows<ConnectException> {
            runBlocking { nowhere.waitUntilAlarmMuteRuleExists(GetAlarmMuteRuleRequest { alarmMuteRuleName = "nights" }, quick) }
        }
    }

    @Test
    fun `a waiter that never sees its resource stops after its maximum attempts and says so`() {
        val gaveUp = assertThrows<TooManyAttemptsException> {
            runBlocking { client.waitUntilAlarmExists(DescribeAlarmsRequest { alarmNames = listOf("never") }, quick) }
        }
        // Four is quick's maxAttempts. The last response is kept on the exception, and its metric
        // alarm list is empty because no alarm named never exists.
        assertEquals(4, gaveUp.attempts)
        assertEquals(emptyList<Any>(), (gaveUp.lastResponse as DescribeAlarmsResponse).metricAlarms)
    }
}
