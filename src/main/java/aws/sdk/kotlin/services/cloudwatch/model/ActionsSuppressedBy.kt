/*
 * Maps the wire strings for why alarm actions were suppressed onto singleton objects. SdkUnknown
 * keeps any unrecognised string, so fromValue never throws, and fromValue(s).value returns s for
 * every s.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class ActionsSuppressedBy {
    public abstract val value: kotlin.String

    public object WaitPeriod : ActionsSuppressedBy() {
        override val value: kotlin.String = "WaitPeriod"
        override fun toString(): kotlin.String = "WaitPeriod"
    }

    public object ExtensionPeriod : ActionsSuppressedBy() {
        override val value: kotlin.String = "ExtensionPeriod"
        override fun toString(): kotlin.String = "ExtensionPeriod"
    }

    public object Alarm : ActionsSuppressedBy() {
        override val value: kotlin.String = "Alarm"
        override fun toString(): kotlin.String = "Alarm"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ActionsSuppressedBy() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * The match is exact and case-sensitive: fromValue("alarm") yields SdkUnknown("alarm"),
         * not Alarm.
         */
        public fun fromValue(value: kotlin.String): ActionsSuppressedBy = when (value) {
            "WaitPeriod" -> WaitPeriod
            "ExtensionPeriod" -> ExtensionPeriod
            "Alarm" -> Alarm
            else -> SdkUnknown(value)
        }
    }
}
