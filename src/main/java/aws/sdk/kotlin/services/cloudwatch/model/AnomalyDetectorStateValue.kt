/*
 * Maps the detector's upper-snake-case training states onto three singletons and keeps any other
 * string in SdkUnknown. toString returns the Kotlin-style name, so TrainedInsufficientData prints
 * as "TrainedInsufficientData" while its value is "TRAINED_INSUFFICIENT_DATA". fromValue accepts
 * only the value form and would wrap the printed name in SdkUnknown.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class AnomalyDetectorStateValue {
    public abstract val value: kotlin.String

    public object PendingTraining : AnomalyDetectorStateValue() {
        override val value: kotlin.String = "PENDING_TRAINING"
        override fun toString(): kotlin.String = "PendingTraining"
    }

    public object TrainedInsufficientData : AnomalyDetectorStateValue() {
        override val value: kotlin.String = "TRAINED_INSUFFICIENT_DATA"
        override fun toString(): kotlin.String = "TrainedInsufficientData"
    }

    public object Trained : AnomalyDetectorStateValue() {
        override val value: kotlin.String = "TRAINED"
        override fun toString(): kotlin.String = "Trained"
    }

    public data class SdkUnknown(override val value: kotlin.String) : AnomalyDetectorStateValue() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * "TRAINED" and "TRAINED_INSUFFICIENT_DATA" are matched whole, so one never selects the
         * other by prefix.
         */
        public fun fromValue(value: kotlin.String): AnomalyDetectorStateValue = when (value) {
            "PENDING_TRAINING" -> PendingTraining
            "TRAINED_INSUFFICIENT_DATA" -> TrainedInsufficientData
            "TRAINED" -> Trained
            else -> SdkUnknown(value)
        }
    }
}
