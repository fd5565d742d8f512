/*
 * Holds a single optional timezone string in an immutable value whose only construction path is
 * its Builder. The companion invoke runs a configuration block on a fresh Builder, while copy
 * seeds a Builder from an existing instance before applying the block, so unchanged fields carry
 * over.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class WallClockWindow private constructor(builder: Builder) {
    public val timezone: String? = builder.timezone

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): WallClockWindow = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("WallClockWindow(")
        append("timezone=$timezone")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null timezone hashes to 0. Instances with no timezone therefore share that hash,
        // matching equals, which treats two nulls as equal.
        var result = timezone?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WallClockWindow

        if (timezone != other.timezone) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): WallClockWindow = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var timezone: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: WallClockWindow) : this() {
            this.timezone = x.timezone
        }

        @PublishedApi
        internal fun build(): WallClockWindow = WallClockWindow(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
