/*
 * Models five fixed statistic names as singletons whose value and toString are identical, plus
 * SdkUnknown holding any other string. fromValue picks a case by exact string match and never
 * throws, falling back to SdkUnknown.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class Statistic {
    public abstract val value: kotlin.String

    public object SampleCount : Statistic() {
        override val value: kotlin.String = "SampleCount"
        override fun toString(): kotlin.String = "SampleCount"
    }

    public object Average : Statistic() {
        override val value: kotlin.String = "Average"
        override fun toString(): kotlin.String = "Average"
    }

    public object Sum : Statistic() {
        override val value: kotlin.String = "Sum"
        override fun toString(): kotlin.String = "Sum"
    }

    public object Minimum : Statistic() {
        override val value: kotlin.String = "Minimum"
        override fun toString(): kotlin.String = "Minimum"
    }

    public object Maximum : Statistic() {
        override val value: kotlin.String = "Maximum"
        override fun toString(): kotlin.String = "Maximum"
    }

    /**
     * Data class equality means two SdkUnknown instances with the same text are equal, while
     * SdkUnknown("Sum") is not equal to Sum.
     */
    public data class SdkUnknown(override val value: kotlin.String) : Statistic() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Case-sensitive: "sum" yields SdkUnknown("sum"), and each unmatched call creates a new
         * SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): Statistic = when (value) {
            "SampleCount" -> SampleCount
            "Average" -> Average
            "Sum" -> Sum
            "Minimum" -> Minimum
            "Maximum" -> Maximum
            else -> SdkUnknown(value)
        }
    }
}
