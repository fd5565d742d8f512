/*
 * Holds an optional list of Range values and an optional timezone string for an anomaly detector,
 * and is immutable once built. It follows the same builder pattern as the other model types:
 * invoke for new values, copy for edited ones, and build() passing the Builder to the private
 * constructor.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AnomalyDetectorConfiguration private constructor(builder: Builder) {
    public val excludedTimeRanges: List<Range>? = builder.excludedTimeRanges
    public val metricTimezone: String? = builder.metricTimezone

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): AnomalyDetectorConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AnomalyDetectorConfiguration(")
        append("excludedTimeRanges=$excludedTimeRanges,")
        append("metricTimezone=$metricTimezone")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With both fields null the hash is 0. With only metricTimezone set it is
        // metricTimezone.hashCode(), since 31 * 0 adds nothing. With only excludedTimeRanges set
        // it is 31 times that list's hash.
        var result = excludedTimeRanges?.hashCode() ?: 0
        result = 31 * result + (metricTimezone?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AnomalyDetectorConfiguration

        if (excludedTimeRanges != other.excludedTimeRanges) return false
        if (metricTimezone != other.metricTimezone) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AnomalyDetectorConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var excludedTimeRanges: List<Range>? = null
        public var metricTimezone: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AnomalyDetectorConfiguration) : this() {
            this.excludedTimeRanges = x.excludedTimeRanges
            this.metricTimezone = x.metricTimezone
        }

        @PublishedApi
        internal fun build(): AnomalyDetectorConfiguration = AnomalyDetectorConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
