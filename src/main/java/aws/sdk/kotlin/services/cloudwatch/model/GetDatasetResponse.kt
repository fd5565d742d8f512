/*
 * Holds three optional strings returned for a dataset: an arn, a datasetId and a kmsKeyArn. A
 * Builder gathers them, and build hands the builder to the private constructor, which copies each
 * into a read-only property. equals, hashCode and toString all cover the same three fields in the
 * same order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDatasetResponse private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val datasetId: String? = builder.datasetId
    public val kmsKeyArn: String? = builder.kmsKeyArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetDatasetResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetDatasetResponse(")
        append("arn=$arn,")
        append("datasetId=$datasetId,")
        append("kmsKeyArn=$kmsKeyArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        // Each step multiplies the running value by 31 before adding the next field's hash, with
        // null giving 0. For example, with only arn set to a string of hash h, the result is
        // h*31*31, or 961h, wrapping silently on Int overflow.
        result = 31 * result + (datasetId?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDatasetResponse

        if (arn != other.arn) return false
        if (datasetId != other.datasetId) return false
        if (kmsKeyArn != other.kmsKeyArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetDatasetResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var datasetId: String? = null
        public var kmsKeyArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetDatasetResponse) : this() {
            this.arn = x.arn
            this.datasetId = x.datasetId
            this.kmsKeyArn = x.kmsKeyArn
        }

        @PublishedApi
        internal fun build(): GetDatasetResponse = GetDatasetResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
