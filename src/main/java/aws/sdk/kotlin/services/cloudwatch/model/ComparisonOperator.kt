/*
 * Lists seven threshold comparisons as singletons whose wire value and toString are the same
 * string, plus SdkUnknown for anything else. fromValue is an exact, case-sensitive lookup over
 * those seven strings, so it never throws, and fromValue(s).value is s for any s.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class ComparisonOperator {
    public abstract val value: kotlin.String

    public object GreaterThanOrEqualToThreshold : ComparisonOperator() {
        override val value: kotlin.String = "GreaterThanOrEqualToThreshold"
        override fun toString(): kotlin.String = "GreaterThanOrEqualToThreshold"
    }

    public object GreaterThanThreshold : ComparisonOperator() {
        override val value: kotlin.String = "GreaterThanThreshold"
        override fun toString(): kotlin.String = "GreaterThanThreshold"
    }

    public object LessThanThreshold : ComparisonOperator() {
        override val value: kotlin.String = "LessThanThreshold"
        override fun toString(): kotlin.String = "LessThanThreshold"
    }

    public object LessThanOrEqualToThreshold : ComparisonOperator() {
        override val value: kotlin.String = "LessThanOrEqualToThreshold"
        override fun toString(): kotlin.String = "LessThanOrEqualToThreshold"
    }

    /**
     * An exhaustive when over ComparisonOperator must cover all seven objects and SdkUnknown,
     * because the sealed hierarchy includes the unknown case.
     */
    public object LessThanLowerOrGreaterThanUpperThreshold : ComparisonOperator() {
        override val value: kotlin.String = "LessThanLowerOrGreaterThanUpperThreshold"
        override fun toString(): kotlin.String = "LessThanLowerOrGreaterThanUpperThreshold"
    }

    public object LessThanLowerThreshold : ComparisonOperator() {
        override val value: kotlin.String = "LessThanLowerThreshold"
        override fun toString(): kotlin.String = "LessThanLowerThreshold"
    }

    public object GreaterThanUpperThreshold : ComparisonOperator() {
        override val value: kotlin.String = "GreaterThanUpperThreshold"
        override fun toString(): kotlin.String = "GreaterThanUpperThreshold"
    }

    /**
     * As a data class, SdkUnknown("x") equals another SdkUnknown("x"), but
     * SdkUnknown("LessThanThreshold") built directly does not equal the LessThanThreshold object.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ComparisonOperator() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * fromValue("GreaterThanThreshold") returns the singleton, while "greaterThanThreshold"
         * returns SdkUnknown("greaterThanThreshold").
         */
        public fun fromValue(value: kotlin.String): ComparisonOperator = when (value) {
            "GreaterThanOrEqualToThreshold" -> GreaterThanOrEqualToThreshold
            "GreaterThanThreshold" -> GreaterThanThreshold
            "LessThanThreshold" -> LessThanThreshold
            "LessThanOrEqualToThreshold" -> LessThanOrEqualToThreshold
            "LessThanLowerOrGreaterThanUpperThreshold" -> LessThanLowerOrGreaterThanUpperThreshold
            "LessThanLowerThreshold" -> LessThanLowerThreshold
            "GreaterThanUpperThreshold" -> GreaterThanUpperThreshold
            else -> SdkUnknown(value)
        }
    }
}
