/*
 * Carries the filter and paging inputs for listing anomaly detectors as an immutable value of six
 * nullable fields. A caller fills a Builder inside the companion invoke block, or through copy
 * from an earlier request, and the private constructor snapshots each builder field into a
 * read-only property. toString, hashCode and equals all walk the six fields in declaration order.
 * Two requests are equal only when every field matches, and null is distinct from an empty list.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAnomalyDetectorsRequest private constructor(builder: Builder) {
    public val anomalyDetectorTypes: List<AnomalyDetectorType>? = builder.anomalyDetectorTypes
    public val dimensions: List<Dimension>? = builder.dimensions
    /**
     * Leaving this unset keeps null. Null and 0 both add 0 to hashCode, yet equals treats them as
     * different values.
     */
    public val maxResults: Int? = builder.maxResults
    public val metricName: String? = builder.metricName
    public val namespace: String? = builder.namespace
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeAnomalyDetectorsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeAnomalyDetectorsRequest(")
        append("anomalyDetectorTypes=$anomalyDetectorTypes,")
        append("dimensions=$dimensions,")
        append("maxResults=$maxResults,")
        append("metricName=$metricName,")
        append("namespace=$namespace,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = anomalyDetectorTypes?.hashCode() ?: 0
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (metricName?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeAnomalyDetectorsRequest

        if (anomalyDetectorTypes != other.anomalyDetectorTypes) return false
        if (dimensions != other.dimensions) return false
        if (maxResults != other.maxResults) return false
        if (metricName != other.metricName) return false
        if (namespace != other.namespace) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Seeds a Builder with this request's field references, runs the block, and builds a new
     * request; the receiver is left unchanged. For example, request.copy { nextToken = "t2" }
     * keeps the other five fields and changes only the token.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeAnomalyDetectorsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var anomalyDetectorTypes: List<AnomalyDetectorType>? = null
        public var dimensions: List<Dimension>? = null
        public var maxResults: Int? = null
        public var metricName: String? = null
        public var namespace: String? = null
        public var nextToken: String? = null

        // The internal constructors are marked @PublishedApi so that the public inline invoke and
        // copy, whose bodies are inlined into callers' code, are allowed to call them.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeAnomalyDetectorsRequest) : this() {
            this.anomalyDetectorTypes = x.anomalyDetectorTypes
            this.dimensions = x.dimensions
            this.maxResults = x.maxResults
            this.metricName = x.metricName
            this.namespace = x.namespace
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): DescribeAnomalyDetectorsRequest = DescribeAnomalyDetectorsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
