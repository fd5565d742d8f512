// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.time

/**
 * A point in time, to the nanosecond.
 */
public class Instant(internal val value: java.time.Instant) {
    public val epochSeconds: Long get() = value.epochSecond
    public val nanosecondsOfSecond: Int get() = value.nano

    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    public companion object {
        public fun now(): Instant = Instant(java.time.Instant.now())
        public fun fromEpochSeconds(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))

        /**
         * Fractional seconds are kept to the millisecond, as the wire format carries them.
         */
        public fun fromEpochSeconds(seconds: Double): Instant = Instant(java.time.Instant.ofEpochMilli(Math.round(seconds * 1000)))
    }
}

public enum class TimestampFormat {
    EPOCH_SECONDS,
}
