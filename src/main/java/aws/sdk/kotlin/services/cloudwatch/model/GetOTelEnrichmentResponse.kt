/*
 * Carries one optional status of type OTelEnrichmentStatus, set on the Builder and fixed at build
 * time. equals, hashCode and toString depend only on that status.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetOTelEnrichmentResponse private constructor(builder: Builder) {
    public val status: OTelEnrichmentStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetOTelEnrichmentResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetOTelEnrichmentResponse(")
        // The status is rendered through its own toString, and a missing status prints as
        // status=null.
        append("status=$status")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Hashing defers to the status's own hashCode, and a null status hashes to 0.
        var result = status?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetOTelEnrichmentResponse

        if (status != other.status) return false

        return true
    }

    /**
     * copy seeds the builder with the current status, so a block that leaves it untouched yields
     * an equal response.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetOTelEnrichmentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var status: OTelEnrichmentStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetOTelEnrichmentResponse) : this() {
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): GetOTelEnrichmentResponse = GetOTelEnrichmentResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
