/*
 * Maps a status string onto one of two singleton objects, or onto an SdkUnknown wrapper that keeps
 * any other text. This lets fromValue followed by value return the original string for every
 * input.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class OTelEnrichmentStatus {
    public abstract val value: kotlin.String

    public object Running : OTelEnrichmentStatus() {
        override val value: kotlin.String = "Running"
        override fun toString(): kotlin.String = "Running"
    }

    public object Stopped : OTelEnrichmentStatus() {
        override val value: kotlin.String = "Stopped"
        override fun toString(): kotlin.String = "Stopped"
    }

    public data class SdkUnknown(override val value: kotlin.String) : OTelEnrichmentStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive. "Stopped" yields the Stopped object, but "stopped"
         * yields SdkUnknown("stopped").
         */
        public fun fromValue(value: kotlin.String): OTelEnrichmentStatus = when (value) {
            "Running" -> Running
            "Stopped" -> Stopped
            else -> SdkUnknown(value)
        }
    }
}
