/*
 * Carries the two inputs of a request that pairs a dataset identifier with a KMS key ARN. Both are
 * nullable, and build() does not check that either is set. Callers create it with the companion
 * invoke and derive variants with copy; equals, hashCode and toString cover both fields.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AssociateDatasetKmsKeyRequest private constructor(builder: Builder) {
    public val datasetIdentifier: String? = builder.datasetIdentifier
    public val kmsKeyArn: String? = builder.kmsKeyArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): AssociateDatasetKmsKeyRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AssociateDatasetKmsKeyRequest(")
        append("datasetIdentifier=$datasetIdentifier,")
        append("kmsKeyArn=$kmsKeyArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With datasetIdentifier d and kmsKeyArn k the hash is 31 * d.hashCode() + k.hashCode(),
        // with a null field counting as 0.
        var result = datasetIdentifier?.hashCode() ?: 0
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AssociateDatasetKmsKeyRequest

        if (datasetIdentifier != other.datasetIdentifier) return false
        if (kmsKeyArn != other.kmsKeyArn) return false

        return true
    }

    /**
     * r.copy { kmsKeyArn = other } keeps the datasetIdentifier of r and leaves r unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AssociateDatasetKmsKeyRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var datasetIdentifier: String? = null
        public var kmsKeyArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AssociateDatasetKmsKeyRequest) : this() {
            this.datasetIdentifier = x.datasetIdentifier
            this.kmsKeyArn = x.kmsKeyArn
        }

        @PublishedApi
        internal fun build(): AssociateDatasetKmsKeyRequest = AssociateDatasetKmsKeyRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
