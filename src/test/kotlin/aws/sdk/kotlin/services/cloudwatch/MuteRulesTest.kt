package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.AlarmMuteRuleStatus
import aws.sdk.kotlin.services.cloudwatch.model.DeleteAlarmMuteRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.ListAlarmMuteRulesRequest
import aws.sdk.kotlin.services.cloudwatch.model.MuteTargets
import aws.sdk.kotlin.services.cloudwatch.model.PutAlarmMuteRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.ResourceNotFoundException
import aws.sdk.kotlin.services.cloudwatch.model.Rule
import aws.sdk.kotlin.services.cloudwatch.model.Schedule
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class MuteRulesTest : StandInTest() {
    /**
     * Taken once, in whole seconds, so the start and expire instants sent here compare exactly
     * with those read back.
     */
    private val now = Instant.now().epochSeconds

    /**
     * The expiry defaults to one day after now; passing null sends no expire date at all, as the
     * overnight rule does.
     */
    private suspend fun put(name: String, start: Long, alarm: String, expire: Long? = now + 86400) = client.putAlarmMuteRule(PutAlarmMuteRuleRequest {
        this.name = name
        description = "quiet hours"
        rule = Rule { schedule = Schedule { expression = "cron(0 22 * * ? *)"; duration = "PT8H"; timezone = "UTC" } }
        muteTargets = MuteTargets { alarmNames = listOf(alarm) }
        startDate = Instant.fromEpochSeconds(start)
        expireDate = expire?.let { Instant.fromEpochSeconds(it) }
    })

    @Test
    fun `mute rules are put, got, listed by alarm and status, and deleted`() = runBlocking<Unit> {
        put("nights", now - 60, "cpu")
        // This is the only rule starting in the future, an hour ahead, so it is the only one
        // expected with Scheduled status.
        put("later", now + 3600, "cpu")
        put("disk-nights", now - 60, "disk")
        put("overnight", now - 60, "cpu", expire = null)

        val nights = client.getAlarmMuteRule(GetAlarmMuteRuleRequest { alarmMuteRuleName = "nights" })
        assertEquals("nights", nights.name)
        assertEquals("quiet hours", nights.description)
        assertEquals("PT8H", nights.rule?.schedule?.duration)
        assertEquals(listOf("cpu"), nights.muteTargets?.alarmNames)
        assertEquals(Instant.fromEpochSeconds(now - 60), nights.startDate)
        assertEquals(AlarmMuteRuleStatus.Active, nights.status)
        // The expected ARN ends in the rule name after its last colon, which the status listing
        // below relies on to recover names.
        assertEquals("arn:aws:cloudwatch:us-east-1:000000000000:alarm-mute-rule:nights", nights.alarmMuteRuleArn)

        val forCpu = client.listAlarmMuteRules(ListAlarmMuteRulesRequest { alarmName = "cpu" }).alarmMuteRuleSummaries.orEmpty()
        // The expected order is later, nights, overnight, which is alphabetical by name rather
        // than the order the rules were put; the alarm filter leaves out disk-nights.
        assertEquals(listOf(AlarmMuteRuleStatus.Scheduled, AlarmMuteRuleStatus.Active, AlarmMuteRuleStatus.Active), forCpu.map { it.status })
        assertEquals(listOf(Instant.fromEpochSeconds(now + 86400), Instant.fromEpochSeconds(now + 86400), null), forCpu.map { it.expireDate })
        val scheduled = client.listAlarmMuteRules(ListAlarmMuteRulesRequest { statuses = listOf(AlarmMuteRuleStatus.Scheduled) })
        // Each summary is reduced to the part of its ARN after the last ':', which is the rule
        // name.
        assertEquals(listOf("later"), scheduled.alarmMuteRuleSummaries?.map { it.alarmMuteRuleArn?.substringAfterLast(':') })

        client.deleteAlarmMuteRule(DeleteAlarmMuteRuleRequest { alarmMuteRuleName = "nights" })
        // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking
        // inside it.
        assertThrows<ResourceNotFoundException> {
            runBlocking { client.getAlarmMuteRule(GetAlarmMuteRuleRequest { alarmMuteRuleName = "nights" }) }
        }
        // A second delete of a rule that is already gone is expected to fail as well, not pass
        // silently.
        assertThrows<ResourceNotFoundException> {
            runBlocking { client.deleteAlarmMuteRule(DeleteAlarmMuteRuleRequest { alarmMuteRuleName = "nights" }) }
        }
    }
}
