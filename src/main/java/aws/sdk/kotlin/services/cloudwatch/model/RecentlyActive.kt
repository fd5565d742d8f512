/*
 * Maps the exact wire string PT3H to the Pt3h object and keeps any other string in SdkUnknown, so
 * unrecognised values survive through value. toString gives "Pt3h", so use value rather than
 * toString to get the wire form.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class RecentlyActive {
    public abstract val value: kotlin.String

    public object Pt3h : RecentlyActive() {
        override val value: kotlin.String = "PT3H"
        override fun toString(): kotlin.String = "Pt3h"
    }

    public data class SdkUnknown(override val value: kotlin.String) : RecentlyActive() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): RecentlyActive = when (value) {
            "PT3H" -> Pt3h
            else -> SdkUnknown(value)
        }
    }
}
