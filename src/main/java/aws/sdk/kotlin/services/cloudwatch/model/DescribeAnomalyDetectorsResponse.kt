/*
 * Wraps a nullable list of anomaly detectors and a nullable token as one immutable result value.
 * It is built only through its Builder, via the companion invoke or copy, and equality and hashing
 * use both fields.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAnomalyDetectorsResponse private constructor(builder: Builder) {
    public val anomalyDetectors: List<AnomalyDetector>? = builder.anomalyDetectors
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeAnomalyDetectorsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeAnomalyDetectorsResponse(")
        append("anomalyDetectors=$anomalyDetectors,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = anomalyDetectors?.hashCode() ?: 0
        // With both fields null the hash is 31 * 0 + 0 = 0. A null list and an empty list give
        // different hashes, 0 versus 1, before the token is folded in.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeAnomalyDetectorsResponse

        if (anomalyDetectors != other.anomalyDetectors) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * With the default empty block, copy yields an instance equal to this one but not the same
     * object, because build always calls the constructor.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeAnomalyDetectorsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var anomalyDetectors: List<AnomalyDetector>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeAnomalyDetectorsResponse) : this() {
            this.anomalyDetectors = x.anomalyDetectors
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): DescribeAnomalyDetectorsResponse = DescribeAnomalyDetectorsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
