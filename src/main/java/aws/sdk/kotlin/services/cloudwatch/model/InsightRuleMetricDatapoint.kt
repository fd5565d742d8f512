/*
 * Holds the statistics of an insight rule metric at one timestamp, each optional: average,
 * maximum, minimum, sum, sampleCount, uniqueContributors and maxContributorValue. Values are set
 * on the Builder and copied once into read-only properties when build runs the private
 * constructor. equals, toString and hashCode each walk all eight fields in declaration order. A
 * new field must therefore be added to all three, to the Builder and to the seeding constructor,
 * or copy and equality fall out of step.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InsightRuleMetricDatapoint private constructor(builder: Builder) {
    public val average: Double? = builder.average
    public val maxContributorValue: Double? = builder.maxContributorValue
    public val maximum: Double? = builder.maximum
    public val minimum: Double? = builder.minimum
    /**
     * sampleCount and uniqueContributors are typed Double like the other statistics, so they are
     * hashed and compared as Double values.
     */
    public val sampleCount: Double? = builder.sampleCount
    public val sum: Double? = builder.sum
    public val timestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.timestamp
    public val uniqueContributors: Double? = builder.uniqueContributors

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): InsightRuleMetricDatapoint = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("InsightRuleMetricDatapoint(")
        append("average=$average,")
        append("maxContributorValue=$maxContributorValue,")
        append("maximum=$maximum,")
        append("minimum=$minimum,")
        append("sampleCount=$sampleCount,")
        append("sum=$sum,")
        append("timestamp=$timestamp,")
        append("uniqueContributors=$uniqueContributors")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Eight fields fold into one Int: each step multiplies by 31 and adds the next hash. With
        // only sum set to a value of hash s, timestamp and uniqueContributors still follow it, so
        // the result is s*31*31, or 961s, wrapping on overflow.
        var result = average?.hashCode() ?: 0
        result = 31 * result + (maxContributorValue?.hashCode() ?: 0)
        result = 31 * result + (maximum?.hashCode() ?: 0)
        result = 31 * result + (minimum?.hashCode() ?: 0)
        result = 31 * result + (sampleCount?.hashCode() ?: 0)
        result = 31 * result + (sum?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (uniqueContributors?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch.
        if (other == null || this::class != other::class) return false

        other as InsightRuleMetricDatapoint

        if (average != other.average) return false
        if (maxContributorValue != other.maxContributorValue) return false
        if (maximum != other.maximum) return false
        if (minimum != other.minimum) return false
        if (sampleCount != other.sampleCount) return false
        if (sum != other.sum) return false
        if (timestamp != other.timestamp) return false
        if (uniqueContributors != other.uniqueContributors) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InsightRuleMetricDatapoint = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var average: Double? = null
        public var maxContributorValue: Double? = null
        public var maximum: Double? = null
        public var minimum: Double? = null
        public var sampleCount: Double? = null
        public var sum: Double? = null
        public var timestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var uniqueContributors: Double? = null

        @PublishedApi
        internal constructor()

        // Seeds all eight builder fields from an existing datapoint; a field left out here would
        // come back as null in every copy.
        @PublishedApi
        internal constructor(x: InsightRuleMetricDatapoint) : this() {
            this.average = x.average
            this.maxContributorValue = x.maxContributorValue
            this.maximum = x.maximum
            this.minimum = x.minimum
            this.sampleCount = x.sampleCount
            this.sum = x.sum
            this.timestamp = x.timestamp
            this.uniqueContributors = x.uniqueContributors
        }

        @PublishedApi
        internal fun build(): InsightRuleMetricDatapoint = InsightRuleMetricDatapoint(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
