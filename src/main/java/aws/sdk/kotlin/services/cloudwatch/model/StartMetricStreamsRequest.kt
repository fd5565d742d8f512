/*
 * Wraps one optional list of strings in an immutable object built through its Builder, via invoke
 * or copy. The private constructor reads the builder's list once. Equality and hashing both rest
 * on that list alone.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartMetricStreamsRequest private constructor(builder: Builder) {
    public val names: List<String>? = builder.names

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): StartMetricStreamsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("StartMetricStreamsRequest(")
        append("names=$names")
        append(")")
    }

    /**
     * Delegates to the list's hash. null gives 0, while an empty list gives the List hash of 1, so
     * the two cases hash differently and equals treats them as unequal.
     */
    override fun hashCode(): kotlin.Int {
        var result = names?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartMetricStreamsRequest

        if (names != other.names) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StartMetricStreamsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var names: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StartMetricStreamsRequest) : this() {
            // copy passes through here, so the new request holds the very same list reference as
            // the old one.
            this.names = x.names
        }

        @PublishedApi
        internal fun build(): StartMetricStreamsRequest = StartMetricStreamsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
