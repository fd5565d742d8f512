/*
 * Wraps an optional dataset identifier for a request. The Builder is the only way to set it,
 * because the constructor is private and reads the builder's field once at construction. Changing
 * a builder later does not reach an object already built from it.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDatasetRequest private constructor(builder: Builder) {
    public val datasetIdentifier: String? = builder.datasetIdentifier

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetDatasetRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetDatasetRequest(")
        append("datasetIdentifier=$datasetIdentifier")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = datasetIdentifier?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Two requests are equal only when both are exactly GetDatasetRequest and their
        // identifiers match, with two nulls counting as a match.
        if (other == null || this::class != other::class) return false

        other as GetDatasetRequest

        if (datasetIdentifier != other.datasetIdentifier) return false

        return true
    }

    /**
     * The block runs after the builder is seeded, so any field it sets overrides the copied value.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetDatasetRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var datasetIdentifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetDatasetRequest) : this() {
            this.datasetIdentifier = x.datasetIdentifier
        }

        @PublishedApi
        internal fun build(): GetDatasetRequest = GetDatasetRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
