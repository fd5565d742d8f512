/*
 * Bundles four optional Double values into an immutable object built through its Builder via
 * invoke or copy; the private constructor reads each builder var once. Nothing checks that minimum
 * is at most maximum or that any field is set, so every combination, including all null, can be
 * built. equals and hashCode use all four fields in the same order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StatisticSet private constructor(builder: Builder) {
    public val maximum: Double? = builder.maximum
    public val minimum: Double? = builder.minimum
    public val sampleCount: Double? = builder.sampleCount
    public val sum: Double? = builder.sum

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): StatisticSet = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("StatisticSet(")
        append("maximum=$maximum,")
        append("minimum=$minimum,")
        append("sampleCount=$sampleCount,")
        append("sum=$sum")
        append(")")
    }

    /**
     * A null field adds 0, so an instance with every field null hashes to 0. Other values mix in
     * the Double's own hash, multiplied by 31 once for each later field.
     */
    override fun hashCode(): kotlin.Int {
        var result = maximum?.hashCode() ?: 0
        result = 31 * result + (minimum?.hashCode() ?: 0)
        result = 31 * result + (sampleCount?.hashCode() ?: 0)
        result = 31 * result + (sum?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StatisticSet

        if (maximum != other.maximum) return false
        if (minimum != other.minimum) return false
        if (sampleCount != other.sampleCount) return false
        if (sum != other.sum) return false

        return true
    }

    /**
     * Example: copy { sum = 10.0 } keeps maximum, minimum and sampleCount from this instance and
     * replaces only sum.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StatisticSet = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maximum: Double? = null
        public var minimum: Double? = null
        public var sampleCount: Double? = null
        public var sum: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StatisticSet) : this() {
            this.maximum = x.maximum
            this.minimum = x.minimum
            this.sampleCount = x.sampleCount
            this.sum = x.sum
        }

        @PublishedApi
        internal fun build(): StatisticSet = StatisticSet(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
