/*
 * Maps two exact wire strings to singleton objects and wraps any other string in SdkUnknown. Each
 * object's value carries the string to send back.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class ScanBy {
    public abstract val value: kotlin.String

    public object TimestampDescending : ScanBy() {
        override val value: kotlin.String = "TimestampDescending"
        override fun toString(): kotlin.String = "TimestampDescending"
    }

    public object TimestampAscending : ScanBy() {
        override val value: kotlin.String = "TimestampAscending"
        override fun toString(): kotlin.String = "TimestampAscending"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ScanBy() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "timestampascending" yields
         * SdkUnknown("timestampascending"), which is a data class and so equals another SdkUnknown
         * with the same text.
         */
        public fun fromValue(value: kotlin.String): ScanBy = when (value) {
            "TimestampDescending" -> TimestampDescending
            "TimestampAscending" -> TimestampAscending
            else -> SdkUnknown(value)
        }
    }
}
