/*
 * Represents a history item kind as a closed set of five singletons, plus SdkUnknown for any other
 * string. fromValue matches its input exactly and case-sensitively against each singleton's value.
 * Each known value is identical to its toString text, so fromValue(x.value) returns x for every
 * known member.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class HistoryItemType {
    public abstract val value: kotlin.String

    public object ConfigurationUpdate : HistoryItemType() {
        override val value: kotlin.String = "ConfigurationUpdate"
        override fun toString(): kotlin.String = "ConfigurationUpdate"
    }

    public object StateUpdate : HistoryItemType() {
        override val value: kotlin.String = "StateUpdate"
        override fun toString(): kotlin.String = "StateUpdate"
    }

    public object Action : HistoryItemType() {
        override val value: kotlin.String = "Action"
        override fun toString(): kotlin.String = "Action"
    }

    public object AlarmContributorStateUpdate : HistoryItemType() {
        override val value: kotlin.String = "AlarmContributorStateUpdate"
        override fun toString(): kotlin.String = "AlarmContributorStateUpdate"
    }

    public object AlarmContributorAction : HistoryItemType() {
        override val value: kotlin.String = "AlarmContributorAction"
        override fun toString(): kotlin.String = "AlarmContributorAction"
    }

    /**
     * As a data class, two SdkUnknown values holding the same string are equal. fromValue never
     * wraps a known string: fromValue("action") gives SdkUnknown("action"), but
     * fromValue("Action") gives the Action singleton, so SdkUnknown("Action").value does not
     * round-trip to an SdkUnknown.
     */
    public data class SdkUnknown(override val value: kotlin.String) : HistoryItemType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): HistoryItemType = when (value) {
            "ConfigurationUpdate" -> ConfigurationUpdate
            "StateUpdate" -> StateUpdate
            "Action" -> Action
            "AlarmContributorStateUpdate" -> AlarmContributorStateUpdate
            "AlarmContributorAction" -> AlarmContributorAction
            else -> SdkUnknown(value)
        }
    }
}
