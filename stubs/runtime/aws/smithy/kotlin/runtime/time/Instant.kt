// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.time

/**
 * A point in time, to the nanosecond.
 */
public class Instant(internal val value: java.time.Instant) : Comparable<Instant> {
    public val epochSeconds: Long get() = value.epochSecond
    public val nanosecondsOfSecond: Int get() = value.nano

    override fun compareTo(other: Instant): Int = value.compareTo(other.value)
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    public companion object {
        public fun now(): Instant = Instant(java.time.Instant.now())
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))

        /**
         * Fractional seconds are kept to the millisecond, as the wire format carries them.
         */
        public fun fromEpochSeconds(seconds: Double): Instant = Instant(java.time.Instant.ofEpochMilli(Math.round(seconds * 1000)))
    }
}

public enum class TimestampFormat {
    EPOCH_SECONDS,
}
