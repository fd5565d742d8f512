/*
 * Represents a value that carries no fields. It is still created through the same Builder, invoke
 * and copy flow as the classes that hold data.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SlidingWindow private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SlidingWindow = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SlidingWindow(")
        append(")")
    }

    /**
     * Every instance returns its class's hash, which matches equals treating any two SlidingWindow
     * instances as equal.
     */
    override fun hashCode(): kotlin.Int = this::class.hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SlidingWindow = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        // The passed instance is not read, since there are no fields to carry over.
        @PublishedApi
        internal constructor(x: SlidingWindow) : this()

        @PublishedApi
        internal fun build(): SlidingWindow = SlidingWindow(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
