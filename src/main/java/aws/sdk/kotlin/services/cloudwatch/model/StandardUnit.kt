/*
 * Models a closed set of unit names as singleton objects, each carrying the exact string used for
 * its serialized form. An SdkUnknown case holds any other string. fromValue turns a string into a
 * case by exact, case-sensitive match and falls back to SdkUnknown, so no input is rejected. For
 * any string s, fromValue(s).value equals s: each known branch returns the object whose value is
 * that string, and the fallback keeps s. toString gives a display name that differs from value for
 * the per-second units.
 */
package aws.sdk.kotlin.services.cloudwatch.model

public sealed class StandardUnit {
    /**
     * This is the string fromValue matches on. toString differs for the per-second units, so
     * passing toString output back into fromValue can yield SdkUnknown.
     */
    public abstract val value: kotlin.String

    /**
     * Known cases are objects, so each has a single instance and compares by identity.
     */
    public object Seconds : StandardUnit() {
        override val value: kotlin.String = "Seconds"
        override fun toString(): kotlin.String = "Seconds"
    }

    public object Microseconds : StandardUnit() {
        override val value: kotlin.String = "Microseconds"
        override fun toString(): kotlin.String = "Microseconds"
    }

    public object Milliseconds : StandardUnit() {
        override val value: kotlin.String = "Milliseconds"
        override fun toString(): kotlin.String = "Milliseconds"
    }

    public object Bytes : StandardUnit() {
        override val value: kotlin.String = "Bytes"
        override fun toString(): kotlin.String = "Bytes"
    }

    public object Kilobytes : StandardUnit() {
        override val value: kotlin.String = "Kilobytes"
        override fun toString(): kotlin.String = "Kilobytes"
    }

    public object Megabytes : StandardUnit() {
        override val value: kotlin.String = "Megabytes"
        override fun toString(): kotlin.String = "Megabytes"
    }

    public object Gigabytes : StandardUnit() {
        override val value: kotlin.String = "Gigabytes"
        override fun toString(): kotlin.String = "Gigabytes"
    }

    public object Terabytes : StandardUnit() {
        override val value: kotlin.String = "Terabytes"
        override fun toString(): kotlin.String = "Terabytes"
    }

    public object Bits : StandardUnit() {
        override val value: kotlin.String = "Bits"
        override fun toString(): kotlin.String = "Bits"
    }

    public object Kilobits : StandardUnit() {
        override val value: kotlin.String = "Kilobits"
        override fun toString(): kotlin.String = "Kilobits"
    }

    public object Megabits : StandardUnit() {
        override val value: kotlin.String = "Megabits"
        override fun toString(): kotlin.String = "Megabits"
    }

    public object Gigabits : StandardUnit() {
        override val value: kotlin.String = "Gigabits"
        override fun toString(): kotlin.String = "Gigabits"
    }

    public object Terabits : StandardUnit() {
        override val value: kotlin.String = "Terabits"
        override fun toString(): kotlin.String = "Terabits"
    }

    public object Percent : StandardUnit() {
        override val value: kotlin.String = "Percent"
        override fun toString(): kotlin.String = "Percent"
    }

    /**
     * Count's value has no slash, so it does not collide with CountSecond's "Count/Second";
     * fromValue tells the two apart by the full string.
     */
    public object Count : StandardUnit() {
        override val value: kotlin.String = "Count"
        override fun toString(): kotlin.String = "Count"
    }

    /**
     * value keeps the slash while toString drops it. fromValue("Bytes/Second") returns this
     * object, but fromValue("BytesSecond") falls through to SdkUnknown("BytesSecond").
     */
    public object BytesSecond : StandardUnit() {
        override val value: kotlin.String = "Bytes/Second"
        override fun toString(): kotlin.String = "BytesSecond"
    }

    public object KilobytesSecond : StandardUnit() {
        override val value: kotlin.String = "Kilobytes/Second"
        override fun toString(): kotlin.String = "KilobytesSecond"
    }

    public object MegabytesSecond : StandardUnit() {
        override val value: kotlin.String = "Megabytes/Second"
        override fun toString(): kotlin.String = "MegabytesSecond"
    }

    public object GigabytesSecond : StandardUnit() {
        override val value: kotlin.String = "Gigabytes/Second"
        override fun toString(): kotlin.String = "GigabytesSecond"
    }

    public object TerabytesSecond : StandardUnit() {
        override val value: kotlin.String = "Terabytes/Second"
        override fun toString(): kotlin.String = "TerabytesSecond"
    }

    public object BitsSecond : StandardUnit() {
        override val value: kotlin.String = "Bits/Second"
        override fun toString(): kotlin.String = "BitsSecond"
    }

    public object KilobitsSecond : StandardUnit() {
        override val value: kotlin.String = "Kilobits/Second"
        override fun toString(): kotlin.String = "KilobitsSecond"
    }

    public object MegabitsSecond : StandardUnit() {
        override val value: kotlin.String = "Megabits/Second"
        override fun toString(): kotlin.String = "MegabitsSecond"
    }

    public object GigabitsSecond : StandardUnit() {
        override val value: kotlin.String = "Gigabits/Second"
        override fun toString(): kotlin.String = "GigabitsSecond"
    }

    public object TerabitsSecond : StandardUnit() {
        override val value: kotlin.String = "Terabits/Second"
        override fun toString(): kotlin.String = "TerabitsSecond"
    }

    public object CountSecond : StandardUnit() {
        override val value: kotlin.String = "Count/Second"
        override fun toString(): kotlin.String = "CountSecond"
    }

    /**
     * None is a unit case in its own right with value "None". It is not a null marker, and
     * fromValue("None") returns it.
     */
    public object None : StandardUnit() {
        override val value: kotlin.String = "None"
        override fun toString(): kotlin.String = "None"
    }

    /**
     * As a data class it compares by its string, so SdkUnknown("x") equals another
     * SdkUnknown("x"). Constructing SdkUnknown("Seconds") directly gives an object that is not
     * equal to Seconds, because only fromValue maps that string to the singleton.
     */
    public data class SdkUnknown(override val value: kotlin.String) : StandardUnit() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact: "seconds", or "Seconds" with a leading space, returns SdkUnknown
         * holding that same string. Each call with an unknown string creates a new SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): StandardUnit = when (value) {
            "Seconds" -> Seconds
            "Microseconds" -> Microseconds
            "Milliseconds" -> Milliseconds
            "Bytes" -> Bytes
            "Kilobytes" -> Kilobytes
            "Megabytes" -> Megabytes
            "Gigabytes" -> Gigabytes
            "Terabytes" -> Terabytes
            "Bits" -> Bits
            "Kilobits" -> Kilobits
            "Megabits" -> Megabits
            "Gigabits" -> Gigabits
            "Terabits" -> Terabits
            "Percent" -> Percent
            "Count" -> Count
            "Bytes/Second" -> BytesSecond
            "Kilobytes/Second" -> KilobytesSecond
            "Megabytes/Second" -> MegabytesSecond
            "Gigabytes/Second" -> GigabytesSecond
            "Terabytes/Second" -> TerabytesSecond
            "Bits/Second" -> BitsSecond
            "Kilobits/Second" -> KilobitsSecond
            "Megabits/Second" -> MegabitsSecond
            "Gigabits/Second" -> GigabitsSecond
            "Terabits/Second" -> TerabitsSecond
            "Count/Second" -> CountSecond
            "None" -> None
            else -> SdkUnknown(value)
        }
    }
}
