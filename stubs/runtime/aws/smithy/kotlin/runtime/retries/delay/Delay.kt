// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.retries.delay

import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Hands out the tokens that retries spend.
 */
public interface RetryTokenBucket {
    public suspend fun acquireToken()
}

/**
 * A bucket that never runs dry: only the attempt count bounds the retries.
 */
public object InfiniteTokenBucket : RetryTokenBucket {
    override suspend fun acquireToken() {}
}

/**
 * The wait after attempt n is initialDelay × scaleFactor^(n-1), capped at maxBackoff, less a random share of
 * up to [Config.jitter] of it.
 */
public class ExponentialBackoffWithJitter(private val config: Config.Builder) {
    public fun backoff(attempt: Int): Duration {
        val base = config.initialDelay * Math.pow(config.scaleFactor, (attempt - 1).toDouble())
        val capped = if (base > config.maxBackoff) config.maxBackoff else base
        return capped * (1.0 - config.jitter * Random.nextDouble())
    }

    public class Config {
        public class Builder {
            public var initialDelay: Duration = 10.milliseconds
            public var scaleFactor: Double = 1.5
            public var jitter: Double = 1.0
            public var maxBackoff: Duration = 20000.milliseconds
        }
    }
}
