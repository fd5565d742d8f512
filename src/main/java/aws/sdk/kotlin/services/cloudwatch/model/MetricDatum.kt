/*
 * Carries one metric data entry in nine nullable fields: a name, dimensions, a timestamp, a unit,
 * a storage resolution and three ways to hold numbers. The number fields are value, the values and
 * counts lists, and statisticValues. It is built only through the nested Builder, via the
 * companion invoke or copy. The class checks nothing, so any mix of the number fields, or none of
 * them, is accepted. toString, hashCode and equals walk the same nine fields in declaration order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricDatum private constructor(builder: Builder) {
    /**
     * Nothing here ties its length to that of values, so lists of unequal size are accepted.
     */
    public val counts: List<Double>? = builder.counts
    public val dimensions: List<Dimension>? = builder.dimensions
    public val metricName: String? = builder.metricName
    public val statisticValues: StatisticSet? = builder.statisticValues
    public val storageResolution: Int? = builder.storageResolution
    public val timestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.timestamp
    public val unit: StandardUnit? = builder.unit
    /**
     * Compared with Kotlin == on Double?, so two unset values are equal and a set value never
     * equals an unset one.
     */
    public val value: Double? = builder.value
    public val values: List<Double>? = builder.values

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MetricDatum = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MetricDatum(")
        append("counts=$counts,")
        append("dimensions=$dimensions,")
        append("metricName=$metricName,")
        append("statisticValues=$statisticValues,")
        append("storageResolution=$storageResolution,")
        append("timestamp=$timestamp,")
        append("unit=$unit,")
        append("value=$value,")
        append("values=$values")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Nine fields give counts a weight of 31^8 in the sum. The products wrap on Int overflow,
        // so distinct entries can share a hash, and equals is what tells them apart.
        var result = counts?.hashCode() ?: 0
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (metricName?.hashCode() ?: 0)
        result = 31 * result + (statisticValues?.hashCode() ?: 0)
        result = 31 * result + (storageResolution?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (values?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MetricDatum

        // Lists compare element by element in order, so [1.0, 2.0] and [2.0, 1.0] are unequal.
        if (counts != other.counts) return false
        if (dimensions != other.dimensions) return false
        if (metricName != other.metricName) return false
        if (statisticValues != other.statisticValues) return false
        if (storageResolution != other.storageResolution) return false
        if (timestamp != other.timestamp) return false
        if (unit != other.unit) return false
        if (value != other.value) return false
        if (values != other.values) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MetricDatum = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var counts: List<Double>? = null
        public var dimensions: List<Dimension>? = null
        public var metricName: String? = null
        public var statisticValues: StatisticSet? = null
        public var storageResolution: Int? = null
        public var timestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var unit: StandardUnit? = null
        public var value: Double? = null
        public var values: List<Double>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MetricDatum) : this() {
            // Preloads every field so that copy keeps all nine unless the block reassigns one. The
            // lists and statisticValues are shared with the source, not duplicated.
            this.counts = x.counts
            this.dimensions = x.dimensions
            this.metricName = x.metricName
            this.statisticValues = x.statisticValues
            this.storageResolution = x.storageResolution
            this.timestamp = x.timestamp
            this.unit = x.unit
            this.value = x.value
            this.values = x.values
        }

        @PublishedApi
        internal fun build(): MetricDatum = MetricDatum(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
