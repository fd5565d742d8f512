/*
 * Covers insight rules. A rule is put disabled under a name that the managed-rule listing for a
 * DynamoDB table reports, and it is then enabled and reported on. Other tests check that enable
 * and disable report missing rules as per-rule failures instead of throwing. They also check that
 * bad definitions, unknown rules and a missing resource ARN raise their modeled exceptions.
 */
package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.DisableInsightRulesRequest
import aws.sdk.kotlin.services.cloudwatch.model.EnableInsightRulesRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetInsightRuleReportRequest
import aws.sdk.kotlin.services.cloudwatch.model.InvalidParameterValueException
import aws.sdk.kotlin.services.cloudwatch.model.ListManagedInsightRulesRequest
import aws.sdk.kotlin.services.cloudwatch.model.MissingRequiredParameterException
import aws.sdk.kotlin.services.cloudwatch.model.PutInsightRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class InsightRulesTest : StandInTest() {
    /**
     * In this raw string a dollar sign before a dot is not a template, so the keys stay $.ip and
     * $.path. They come back as the report's keyLabels, and AggregateOn comes back as
     * aggregationStatistic.
     */
    private val definition = """{"Schema":{"Name":"CloudWatchLogRule","Version":1},"Contribution":{"Keys":["$.ip","$.path"]},"AggregateOn":"Count"}"""
    private val table = "arn:aws:dynamodb:us-east-1:000000000000:table/orders"

    /**
     * Asks for a report from epoch 0 up to the current time in 60-second periods, so a rule put
     * during the test falls inside the range.
     */
    private suspend fun report(name: String) = client.getInsightRuleReport(GetInsightRuleReportRequest {
        ruleName = name
        startTime = Instant.fromEpochSeconds(0)
        endTime = Instant.now()
        period = 60
    })

    @Test
    fun `insight rules are put, disabled and enabled, reported on and listed as managed rules`() = runBlocking {
        // The listing below expects this rule's DISABLED state under the template with the same
        // name.
        client.putInsightRule(PutInsightRuleRequest { ruleName = "DynamoDBMostAccessedKeys"; ruleDefinition = definition; ruleState = "DISABLED" })

        val managed = client.listManagedInsightRules(ListManagedInsightRulesRequest { resourceArn = table }).managedRules.orEmpty()
        assertEquals(listOf("DynamoDBMostAccessedKeys", "DynamoDBMostThrottledKeys"), managed.map { it.templateName })
        assertEquals("DISABLED", managed[0].ruleState?.state)
        // The second template has no rule put for it, so its ruleState is null.
        assertEquals(null, managed[1].ruleState)

        // A successful enable returns an empty failures list, not null.
        assertEquals(emptyList<Any>(), client.enableInsightRules(EnableInsightRulesRequest { ruleNames = listOf("DynamoDBMostAccessedKeys") }).failures)
        assertEquals("ENABLED", client.listManagedInsightRules(ListManagedInsightRulesRequest { resourceArn = table }).managedRules?.first()?.ruleState?.state)

        val report = report("DynamoDBMostAccessedKeys")
        assertEquals(listOf("$.ip", "$.path"), report.keyLabels)
        assertEquals("Count", report.aggregationStatistic)
        // No contributions were recorded, so the report has a zero count and no contributors.
        assertEquals(0L, report.approximateUniqueCount)
        assertEquals(emptyList<Any>(), report.contributors)
    }

    @Test
    fun `rules that do not exist come back as partial failures`() = runBlocking {
        client.putInsightRule(PutInsightRuleRequest { ruleName = "errors"; ruleDefinition = definition })
        // errors exists and nope does not, so nope gives the single failure and the call itself
        // does not throw.
        val failure = client.disableInsightRules(DisableInsightRulesRequest { ruleNames = listOf("errors", "nope") }).failures!!.single()
        assertEquals("nope", failure.failureResource)
        assertEquals("ResourceNotFoundException", failure.exceptionType)
        assertEquals("Rule nope does not exist", failure.failureDescription)
    }

    @Test
    fun `invalid definitions, unknown rules and missing resources are their modeled exceptions`() {
        assertThrows<InvalidParameterValueException> {
            // A definition that is not JSON is rejected at put time, so no rule named bad exists
            // for the report below.
            runBlocking { client.putInsightRule(PutInsightRuleRequest { ruleName = "bad"; ruleDefinition = "not json" }) }
        }
        assertThrows<ResourceNotFoundException> { runBlocking { report("bad") } }
        // resourceArn is required when listing managed rules.
        assertThrows<MissingRequiredParameterException> {
            runBlocking { client.listManagedInsightRules(ListManagedInsightRulesRequest {}) }
        }
    }
}
