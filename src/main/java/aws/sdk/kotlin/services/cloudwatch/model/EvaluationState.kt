/*
 * Maps a wire string to an EvaluationState. fromValue returns the PartialData singleton only for
 * an exact, case-sensitive match. Any other string is wrapped in SdkUnknown, whose value keeps it
 * unchanged.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class EvaluationState {
    public abstract val value: kotlin.String

    public object PartialData : EvaluationState() {
        override val value: kotlin.String = "PARTIAL_DATA"
        override fun toString(): kotlin.String = "PartialData"
    }

    public data class SdkUnknown(override val value: kotlin.String) : EvaluationState() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): EvaluationState = when (value) {
            "PARTIAL_DATA" -> PartialData
            else -> SdkUnknown(value)
        }
    }
}
