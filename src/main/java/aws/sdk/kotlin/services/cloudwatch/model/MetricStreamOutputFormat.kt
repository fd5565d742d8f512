/*
 * Maps format strings to three singleton cases, with SdkUnknown as the fallback. Any string
 * therefore yields a value, and value gives that same string back.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class MetricStreamOutputFormat {
    public abstract val value: kotlin.String

    public object Json : MetricStreamOutputFormat() {
        override val value: kotlin.String = "json"
        /**
         * Returns the case name, not value, so read value when the format string is needed.
         */
        override fun toString(): kotlin.String = "Json"
    }

    public object Opentelemetry07 : MetricStreamOutputFormat() {
        override val value: kotlin.String = "opentelemetry0.7"
        override fun toString(): kotlin.String = "Opentelemetry07"
    }

    public object Opentelemetry10 : MetricStreamOutputFormat() {
        override val value: kotlin.String = "opentelemetry1.0"
        override fun toString(): kotlin.String = "Opentelemetry10"
    }

    public data class SdkUnknown(override val value: kotlin.String) : MetricStreamOutputFormat() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "JSON" yields SdkUnknown("JSON"), whose value is
         * still "JSON". So fromValue(x).value == x for every x.
         */
        public fun fromValue(value: kotlin.String): MetricStreamOutputFormat = when (value) {
            "json" -> Json
            "opentelemetry0.7" -> Opentelemetry07
            "opentelemetry1.0" -> Opentelemetry10
            else -> SdkUnknown(value)
        }
    }
}
