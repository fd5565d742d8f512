/*
 * Wraps one nullable flag in an immutable value built by its nested Builder, with equality and
 * hashing over that flag.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MetricCharacteristics private constructor(builder: Builder) {
    /**
     * Has three states: true, false, or null when never set. Null and false are distinct for
     * equals.
     */
    public val periodicSpikes: Boolean? = builder.periodicSpikes

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MetricCharacteristics = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MetricCharacteristics(")
        append("periodicSpikes=$periodicSpikes")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // true hashes to 1231, false to 1237 and null to 0, so each of the three states has its
        // own hash.
        var result = periodicSpikes?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MetricCharacteristics

        if (periodicSpikes != other.periodicSpikes) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MetricCharacteristics = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var periodicSpikes: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MetricCharacteristics) : this() {
            // copy { periodicSpikes = null } clears the flag, because copy starts from this value
            // and the block may overwrite it.
            this.periodicSpikes = x.periodicSpikes
        }

        @PublishedApi
        internal fun build(): MetricCharacteristics = MetricCharacteristics(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
