/*
 * Drives a CloudWatchClient whose endpoint comes from the command line through a fixed sequence of
 * suspend calls. runBlocking awaits each call before starting the next, and the code prints what
 * the list and get calls return.
 */
package aws.sdk.kotlin.services.cloudwatch.example

import aws.sdk.kotlin.services.cloudwatch.CloudWatchClient
import aws.sdk.kotlin.services.cloudwatch.model.GetDashboardRequest
import aws.sdk.kotlin.services.cloudwatch.model.ListDashboardsRequest
import aws.sdk.kotlin.services.cloudwatch.model.PutDashboardRequest
import kotlinx.coroutines.runBlocking

/**
 * Puts two dashboards on the service at the URL given as the first argument, lists them and gets one back.
 */
fun main(args: Array<String>) = runBlocking {
    // args.first() throws NoSuchElementException on an empty argument array, before any client
    // call is made.
    val client = CloudWatchClient { endpointUrl = args.first() }
    for (name in listOf("example-cpu", "example-disk")) {
        client.putDashboard(PutDashboardRequest {
            dashboardName = name
            dashboardBody = """{"widgets":[{"type":"text","properties":{"markdown":"$name"}}]}"""
        })
    }
    val listed = client.listDashboards(ListDashboardsRequest { dashboardNamePrefix = "example-" })
    // orEmpty turns a null entry list into no output instead of a failure.
    listed.dashboardEntries.orEmpty().forEach { println("listed ${it.dashboardName} (${it.size} bytes, ${it.dashboardArn})") }
    val cpu = client.getDashboard(GetDashboardRequest { dashboardName = "example-cpu" })
    println("got ${cpu.dashboardName}: ${cpu.dashboardBody}")
}
