// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.retries

import aws.smithy.kotlin.runtime.retries.delay.ExponentialBackoffWithJitter
import aws.smithy.kotlin.runtime.retries.delay.InfiniteTokenBucket
import aws.smithy.kotlin.runtime.retries.delay.RetryTokenBucket
import aws.smithy.kotlin.runtime.retries.policy.RetryDirective
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import kotlinx.coroutines.delay

/**
 * How an attempt that ended the retries went, with the number of attempts made.
 */
public sealed class Outcome<out T> {
    public abstract val attempts: Int

    public data class Response<T>(override val attempts: Int, val response: T) : Outcome<T>()

    public data class Exception(override val attempts: Int, val exception: Throwable) : Outcome<Nothing>()
}

/**
 * Thrown when the attempts run out before the policy ends the retries.
 */
public class TooManyAttemptsException(
    message: String,
    cause: Throwable?,
    public val attempts: Int,
    public val lastResponse: Any?,
) : RuntimeException(message, cause)

public interface RetryStrategy {
    public suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend () -> R): Outcome<R>
}

/**
 * Runs the block until the policy ends it or [Config.maxAttempts] are made, waiting between attempts as the
 * delay provider says.
 */
public class StandardRetryStrategy(public val config: Config) : RetryStrategy {
    public companion object {
        public operator fun invoke(block: Config.Builder.() -> Unit = {}): StandardRetryStrategy =
            StandardRetryStrategy(Config.Builder().apply(block).build())
    }

    override suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend () -> R): Outcome<R> {
        for (attempt in 1..config.maxAttempts) {
            // The token is taken but never told how the attempt went, unlike the library, whose
            // strategy reports each attempt's success or failure back to its token bucket.
            config.tokenBucket.acquireToken()
            val result = runCatching { block() }
            when (val directive = policy.evaluate(result)) {
                RetryDirective.TerminateAndSucceed -> return result.fold(
                    { Outcome.Response(attempt, it) },
                    { Outcome.Exception(attempt, it) },
                )
                RetryDirective.TerminateAndFail -> throw result.exceptionOrNull()
                    ?: RuntimeException("the retry policy failed a successful attempt")
                is RetryDirective.RetryError -> if (attempt == config.maxAttempts) {
                    throw TooManyAttemptsException(
                        "gave up after $attempt attempts (last: ${directive.reason})",
                        result.exceptionOrNull(),
                        attempt,
                        result.getOrNull(),
                    )
                } else {
                    delay(config.delayProvider.backoff(attempt))
                }
            }
        }
        error("maxAttempts must be at least 1")
    }

    public class Config(builder: Builder) {
        public val maxAttempts: Int = builder.maxAttempts
        public val tokenBucket: RetryTokenBucket = builder.tokenBucket
        public val delayProvider: ExponentialBackoffWithJitter = ExponentialBackoffWithJitter(builder.delay)

        public class Builder {
            public var maxAttempts: Int = 3
            // This stub defaults to a bucket that never runs dry, so only maxAttempts limits
            // retries; the library's standard strategy defaults to a token bucket of limited
            // capacity.
            public var tokenBucket: RetryTokenBucket = InfiniteTokenBucket
            internal val delay = ExponentialBackoffWithJitter.Config.Builder()

            public fun delayProvider(block: ExponentialBackoffWithJitter.Config.Builder.() -> Unit) {
                delay.apply(block)
            }

            internal fun build(): Config = Config(this)
        }
    }
}
