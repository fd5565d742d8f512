/*
 * Names the three alarm kinds by their wire strings, with SdkUnknown holding any other string so
 * that reading an unlisted kind does not fail. For each known member, value and toString agree,
 * and fromValue(s).value returns s for every input.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class AlarmType {
    public abstract val value: kotlin.String

    public object CompositeAlarm : AlarmType() {
        override val value: kotlin.String = "CompositeAlarm"
        override fun toString(): kotlin.String = "CompositeAlarm"
    }

    public object MetricAlarm : AlarmType() {
        override val value: kotlin.String = "MetricAlarm"
        override fun toString(): kotlin.String = "MetricAlarm"
    }

    public object LogAlarm : AlarmType() {
        override val value: kotlin.String = "LogAlarm"
        override fun toString(): kotlin.String = "LogAlarm"
    }

    /**
     * SdkUnknown("LogAlarm") built directly does not equal LogAlarm; go through fromValue so that
     * known strings map to the singletons.
     */
    public data class SdkUnknown(override val value: kotlin.String) : AlarmType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): AlarmType = when (value) {
            "CompositeAlarm" -> CompositeAlarm
            "MetricAlarm" -> MetricAlarm
            "LogAlarm" -> LogAlarm
            else -> SdkUnknown(value)
        }
    }
}
