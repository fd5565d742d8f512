/*
 * Maps three fixed state strings to singleton objects and any other string to SdkUnknown, which
 * keeps the raw text. fromValue does the exact, case-sensitive lookup.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class StateValue {
    public abstract val value: kotlin.String

    public object Ok : StateValue() {
        override val value: kotlin.String = "OK"
        /**
         * toString is "Ok" while value is "OK", so fromValue("Ok") gives SdkUnknown("Ok"), not
         * this object.
         */
        override fun toString(): kotlin.String = "Ok"
    }

    public object Alarm : StateValue() {
        override val value: kotlin.String = "ALARM"
        override fun toString(): kotlin.String = "Alarm"
    }

    public object InsufficientData : StateValue() {
        override val value: kotlin.String = "INSUFFICIENT_DATA"
        override fun toString(): kotlin.String = "InsufficientData"
    }

    public data class SdkUnknown(override val value: kotlin.String) : StateValue() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * For any input s, fromValue(s).value equals s.
         */
        public fun fromValue(value: kotlin.String): StateValue = when (value) {
            "OK" -> Ok
            "ALARM" -> Alarm
            "INSUFFICIENT_DATA" -> InsufficientData
            else -> SdkUnknown(value)
        }
    }
}
