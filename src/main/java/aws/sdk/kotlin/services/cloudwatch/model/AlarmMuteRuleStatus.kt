/*
 * Maps a mute rule's upper-case wire status onto three singleton objects and keeps any other
 * string in SdkUnknown. toString gives the Kotlin name, not the wire value: Active prints "Active"
 * while its value is "ACTIVE", so fromValue(Active.toString()) yields SdkUnknown("Active"). Send
 * value, not toString.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class AlarmMuteRuleStatus {
    public abstract val value: kotlin.String

    public object Scheduled : AlarmMuteRuleStatus() {
        override val value: kotlin.String = "SCHEDULED"
        override fun toString(): kotlin.String = "Scheduled"
    }

    public object Active : AlarmMuteRuleStatus() {
        override val value: kotlin.String = "ACTIVE"
        override fun toString(): kotlin.String = "Active"
    }

    public object Expired : AlarmMuteRuleStatus() {
        override val value: kotlin.String = "EXPIRED"
        override fun toString(): kotlin.String = "Expired"
    }

    public data class SdkUnknown(override val value: kotlin.String) : AlarmMuteRuleStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Only exact upper-case input matches a known status.
         */
        public fun fromValue(value: kotlin.String): AlarmMuteRuleStatus = when (value) {
            "SCHEDULED" -> Scheduled
            "ACTIVE" -> Active
            "EXPIRED" -> Expired
            else -> SdkUnknown(value)
        }
    }
}
