/*
 * Collects the filters for an alarm listing query: explicit alarm names, a name prefix, an action
 * prefix, alarm types, a state value, parent and child alarm names, maxRecords and a nextToken.
 * Every field is nullable, and nothing here checks that the combinations are consistent, for
 * example alarm names and a prefix both set. Values flow one way: the caller's block fills a
 * Builder in invoke or copy, and build passes it to the private constructor, which reads each
 * field into a val.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAlarmsRequest private constructor(builder: Builder) {
    public val actionPrefix: String? = builder.actionPrefix
    public val alarmNamePrefix: String? = builder.alarmNamePrefix
    /**
     * Both list fields keep the reference that was assigned in the Builder.
     */
    public val alarmNames: List<String>? = builder.alarmNames
    public val alarmTypes: List<AlarmType>? = builder.alarmTypes
    public val childrenOfAlarmName: String? = builder.childrenOfAlarmName
    /**
     * Null means unset and stays distinct from 0; no range is enforced here.
     */
    public val maxRecords: Int? = builder.maxRecords
    public val nextToken: String? = builder.nextToken
    public val parentsOfAlarmName: String? = builder.parentsOfAlarmName
    public val stateValue: StateValue? = builder.stateValue

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeAlarmsRequest = Builder().apply(block).build()
    }

    /**
     * Prints every field, showing nulls as "null", with a comma after each field except the last;
     * lists print through their own toString.
     */
    override fun toString(): kotlin.String = buildString {
        append("DescribeAlarmsRequest(")
        append("actionPrefix=$actionPrefix,")
        append("alarmNamePrefix=$alarmNamePrefix,")
        append("alarmNames=$alarmNames,")
        append("alarmTypes=$alarmTypes,")
        append("childrenOfAlarmName=$childrenOfAlarmName,")
        append("maxRecords=$maxRecords,")
        append("nextToken=$nextToken,")
        append("parentsOfAlarmName=$parentsOfAlarmName,")
        append("stateValue=$stateValue")
        append(")")
    }

    /**
     * With only stateValue set, the hash is exactly stateValue.hashCode(), because it is the last
     * field folded in. With only actionPrefix "a" set, 97 goes through eight more multiplications
     * by 31, wrapping within Int.
     */
    override fun hashCode(): kotlin.Int {
        var result = actionPrefix?.hashCode() ?: 0
        result = 31 * result + (alarmNamePrefix?.hashCode() ?: 0)
        result = 31 * result + (alarmNames?.hashCode() ?: 0)
        result = 31 * result + (alarmTypes?.hashCode() ?: 0)
        result = 31 * result + (childrenOfAlarmName?.hashCode() ?: 0)
        result = 31 * result + (maxRecords?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (parentsOfAlarmName?.hashCode() ?: 0)
        result = 31 * result + (stateValue?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeAlarmsRequest

        if (actionPrefix != other.actionPrefix) return false
        if (alarmNamePrefix != other.alarmNamePrefix) return false
        // List equality is element-wise and ordered, so alarmNames ["a","b"] and ["b","a"] make
        // two requests unequal.
        if (alarmNames != other.alarmNames) return false
        if (alarmTypes != other.alarmTypes) return false
        if (childrenOfAlarmName != other.childrenOfAlarmName) return false
        if (maxRecords != other.maxRecords) return false
        if (nextToken != other.nextToken) return false
        if (parentsOfAlarmName != other.parentsOfAlarmName) return false
        if (stateValue != other.stateValue) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeAlarmsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var actionPrefix: String? = null
        public var alarmNamePrefix: String? = null
        public var alarmNames: List<String>? = null
        public var alarmTypes: List<AlarmType>? = null
        public var childrenOfAlarmName: String? = null
        public var maxRecords: Int? = null
        public var nextToken: String? = null
        public var parentsOfAlarmName: String? = null
        public var stateValue: StateValue? = null

        @PublishedApi
        internal constructor()

        // Used by copy to start from this request's values; each of the nine fields must be
        // assigned here for copy to keep it.
        @PublishedApi
        internal constructor(x: DescribeAlarmsRequest) : this() {
            this.actionPrefix = x.actionPrefix
            this.alarmNamePrefix = x.alarmNamePrefix
            this.alarmNames = x.alarmNames
            this.alarmTypes = x.alarmTypes
            this.childrenOfAlarmName = x.childrenOfAlarmName
            this.maxRecords = x.maxRecords
            this.nextToken = x.nextToken
            this.parentsOfAlarmName = x.parentsOfAlarmName
            this.stateValue = x.stateValue
        }

        @PublishedApi
        internal fun build(): DescribeAlarmsRequest = DescribeAlarmsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
