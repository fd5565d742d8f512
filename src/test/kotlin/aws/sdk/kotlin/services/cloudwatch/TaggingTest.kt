package aws.sdk.kotlin.services.cloudwatch

import aws.sdk.kotlin.services.cloudwatch.model.ComparisonOperator
import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutMetricAlarmRequest
import aws.sdk.kotlin.services.cloudwatch.model.ResourceNotFoundException
import aws.sdk.kotlin.services.cloudwatch.model.Tag
import aws.sdk.kotlin.services.cloudwatch.model.TagResourceRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TaggingTest : StandInTest() {
    /**
     * One tag list is shared by all three calls; the test checks only whether each call is
     * accepted.
     */
    private val team = listOf(Tag { key = "team"; value = "shop" })

    @Test
    fun `kept resources are tagged by their ARN, and an unknown ARN is refused`() = runBlocking {
        client.putDashboard(PutDashboardRequest { dashboardName = "web"; dashboardBody = "{}" })
        client.putMetricAlarm(PutMetricAlarmRequest { alarmName = "cpu"; comparisonOperator = ComparisonOperator.GreaterThanThreshold })

        // A dashboard ARN has an empty region field and ends in dashboard/name, while an alarm ARN
        // carries a region and ends in alarm:name; both forms must resolve to the resources put
        // above.
        client.tagResource(TagResourceRequest { resourceArn = "arn:aws:cloudwatch::000000000000:dashboard/web"; tags = team })
        client.tagResource(TagResourceRequest { resourceArn = "arn:aws:cloudwatch:us-east-1:000000000000:alarm:cpu"; tags = team })

        val unknown = assertThrows<ResourceNotFoundException> {
            runBlocking { client.tagResource(TagResourceRequest { resourceArn = "arn:aws:cloudwatch:us-east-1:000000000000:alarm:nope"; tags = team }) }
        }
        // resourceId holds the whole ARN that was sent, not just the alarm name.
        assertEquals("arn:aws:cloudwatch:us-east-1:000000000000:alarm:nope", unknown.resourceId)
    }
}
