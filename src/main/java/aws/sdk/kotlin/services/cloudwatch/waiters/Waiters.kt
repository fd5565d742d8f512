package aws.sdk.kotlin.services.cloudwatch.waiters

import aws.sdk.kotlin.services.cloudwatch.CloudWatchClient
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsRequest
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsResponse
import aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleRequest
import aws.sdk.kotlin.services.cloudwatch.model.GetAlarmMuteRuleResponse
import aws.smithy.kotlin.runtime.retries.Outcome
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.retries.delay.InfiniteTokenBucket
import aws.smithy.kotlin.runtime.retries.policy.Acceptor
import aws.smithy.kotlin.runtime.retries.policy.AcceptorRetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.ErrorTypeAcceptor
import aws.smithy.kotlin.runtime.retries.policy.OutputAcceptor
import aws.smithy.kotlin.runtime.retries.policy.SuccessAcceptor
import aws.smithy.kotlin.runtime.util.getLength
import kotlin.time.Duration.Companion.milliseconds

/**
Wait for a CloudWatch alarm to exist. Will be triggered if the alarm exists.
 */
suspend fun CloudWatchClient.waitUntilAlarmExists(
    request: DescribeAlarmsRequest = DescribeAlarmsRequest {  },
    retryStrategy: RetryStrategy? = null
): Outcome<DescribeAlarmsResponse> {
    // These defaults apply only when no strategy is passed. Polling stops after 20 attempts, and
    // InfiniteTokenBucket keeps a token budget from ending it sooner. Before jitter, the waits
    // grow as 5 s, 7.5 s, 11.25 s, 16.9 s and so on. They hit the 120 s cap from the ninth wait (5
    // × 1.5^8 ≈ 128 s).
    val finalRetryStrategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 5000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 120000.milliseconds
        }
    }

    // The wait succeeds only once metricAlarms holds at least one alarm, and a null list counts as
    // zero. A response that matches no acceptor is polled again, so an empty result keeps polling
    // until the attempts run out.
    val acceptors = listOf<Acceptor<DescribeAlarmsRequest, DescribeAlarmsResponse>>(
        OutputAcceptor(aws.smithy.kotlin.runtime.retries.policy.RetryDirective.TerminateAndSucceed) { response -> ((response.metricAlarms?.getLength() ?: 0) > 0) }
    )

    val policy = AcceptorRetryPolicy(request, acceptors)

    // The same request is sent unchanged on every attempt.
    return finalRetryStrategy.retry(policy) { describeAlarms(request) }
}

/**
Wait for a CloudWatch alarm to exist. Will be triggered if the alarm exists.
 */
suspend inline fun CloudWatchClient.waitUntilAlarmExists(
    block: DescribeAlarmsRequest.Builder.() -> Unit
) : Outcome<DescribeAlarmsResponse> {
    // This overload takes no retry strategy, so the default one always applies.
    val builder = DescribeAlarmsRequest.Builder()
    builder.apply(block)
    return this.waitUntilAlarmExists(
        builder.build()
    )
}

/**
Wait for a CloudWatch Composite Alarm to exist. Will be triggered if the alarm exists.
 */
suspend fun CloudWatchClient.waitUntilCompositeAlarmExists(
    request: DescribeAlarmsRequest = DescribeAlarmsRequest {  },
    retryStrategy: RetryStrategy? = null
): Outcome<DescribeAlarmsResponse> {
    val finalRetryStrategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 5000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 120000.milliseconds
        }
    }

    // This follows the same rule as the metric-alarm waiter but counts only compositeAlarms.
    // Metric or log alarms in the same response never satisfy it.
    val acceptors = listOf<Acceptor<DescribeAlarmsRequest, DescribeAlarmsResponse>>(
        OutputAcceptor(aws.smithy.kotlin.runtime.retries.policy.RetryDirective.TerminateAndSucceed) { response -> ((response.compositeAlarms?.getLength() ?: 0) > 0) }
    )

    val policy = AcceptorRetryPolicy(request, acceptors)

    return finalRetryStrategy.retry(policy) { describeAlarms(request) }
}

/**
Wait for a CloudWatch Composite Alarm to exist. Will be triggered if the alarm exists.
 */
suspend inline fun CloudWatchClient.waitUntilCompositeAlarmExists(
    block: DescribeAlarmsRequest.Builder.() -> Unit
) : Outcome<DescribeAlarmsResponse> {
    val builder = DescribeAlarmsRequest.Builder()
    builder.apply(block)
    return this.waitUntilCompositeAlarmExists(
        builder.build()
    )
}

/**
Wait for a CloudWatch Log Alarm to exist. Will be triggered if the alarm exists.
 */
suspend fun CloudWatchClient.waitUntilLogAlarmExists(
    request: DescribeAlarmsRequest = DescribeAlarmsRequest {  },
    retryStrategy: RetryStrategy? = null
): Outcome<DescribeAlarmsResponse> {
    val finalRetryStrategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 5000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 120000.milliseconds
        }
    }

    // Only logAlarms are counted, so other alarm kinds in the response do not end the wait.
    val acceptors = listOf<Acceptor<DescribeAlarmsRequest, DescribeAlarmsResponse>>(
        OutputAcceptor(aws.smithy.kotlin.runtime.retries.policy.RetryDirective.TerminateAndSucceed) { response -> ((response.logAlarms?.getLength() ?: 0) > 0) }
    )

    val policy = AcceptorRetryPolicy(request, acceptors)

    return finalRetryStrategy.retry(policy) { describeAlarms(request) }
}

/**
Wait for a CloudWatch Log Alarm to exist. Will be triggered if the alarm exists.
 */
suspend inline fun CloudWatchClient.waitUntilLogAlarmExists(
    block: DescribeAlarmsRequest.Builder.() -> Unit
) : Outcome<DescribeAlarmsResponse> {
    val builder = DescribeAlarmsRequest.Builder()
    builder.apply(block)
    return this.waitUntilLogAlarmExists(
        builder.build()
    )
}

/**
Wait for a CloudWatch Alarm Mute Rule to exist. Will be triggered when the mute rule exists.
 */
suspend fun CloudWatchClient.waitUntilAlarmMuteRuleExists(
    request: GetAlarmMuteRuleRequest,
    retryStrategy: RetryStrategy? = null
): Outcome<GetAlarmMuteRuleResponse> {
    val finalRetryStrategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 5000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 120000.milliseconds
        }
    }

    // Any successful response ends the wait in success. ResourceNotFoundException means the rule
    // does not exist yet and is retried as a server-side error. Any other error matches no
    // acceptor and ends the wait.
    val acceptors = listOf<Acceptor<GetAlarmMuteRuleRequest, GetAlarmMuteRuleResponse>>(
        SuccessAcceptor(aws.smithy.kotlin.runtime.retries.policy.RetryDirective.TerminateAndSucceed, true),
        ErrorTypeAcceptor(aws.smithy.kotlin.runtime.retries.policy.RetryDirective.RetryError(aws.smithy.kotlin.runtime.retries.policy.RetryErrorType.ServerSide), "ResourceNotFoundException")
    )

    val policy = AcceptorRetryPolicy(request, acceptors)

    return finalRetryStrategy.retry(policy) { getAlarmMuteRule(request) }
}

/**
Wait for a CloudWatch Alarm Mute Rule to exist. Will be triggered when the mute rule exists.
 */
suspend inline fun CloudWatchClient.waitUntilAlarmMuteRuleExists(
    block: GetAlarmMuteRuleRequest.Builder.() -> Unit
) : Outcome<GetAlarmMuteRuleResponse> {
    val builder = GetAlarmMuteRuleRequest.Builder()
    builder.apply(block)
    return this.waitUntilAlarmMuteRuleExists(
        builder.build()
    )
}
