/*
 * Carries two optional warm-up settings, a boolean flag and a minute count, in an immutable value
 * built only through its Builder. invoke starts from an empty Builder, while copy preloads both
 * fields from the source instance. build passes the Builder to the private constructor, which
 * reads each field once.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class WarmUpConfiguration private constructor(builder: Builder) {
    public val onlyStartEvaluatingAfterWarmUpPeriodEnds: Boolean? = builder.onlyStartEvaluatingAfterWarmUpPeriodEnds
    public val warmUpPeriodDurationInMinutes: Int? = builder.warmUpPeriodDurationInMinutes

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): WarmUpConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("WarmUpConfiguration(")
        append("onlyStartEvaluatingAfterWarmUpPeriodEnds=$onlyStartEvaluatingAfterWarmUpPeriodEnds,")
        append("warmUpPeriodDurationInMinutes=$warmUpPeriodDurationInMinutes")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = onlyStartEvaluatingAfterWarmUpPeriodEnds?.hashCode() ?: 0
        // Combines the two hashes with the usual 31 multiplier, with null counting as 0. With the
        // flag true (hash 1231) and 10 minutes, the result is 31 * 1231 + 10 = 38171; with both
        // fields null it is 0.
        result = 31 * result + (warmUpPeriodDurationInMinutes?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact-class check is what lets the next lines cast other to WarmUpConfiguration
        // without a type error.
        if (other == null || this::class != other::class) return false

        other as WarmUpConfiguration

        if (onlyStartEvaluatingAfterWarmUpPeriodEnds != other.onlyStartEvaluatingAfterWarmUpPeriodEnds) return false
        if (warmUpPeriodDurationInMinutes != other.warmUpPeriodDurationInMinutes) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): WarmUpConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var onlyStartEvaluatingAfterWarmUpPeriodEnds: Boolean? = null
        public var warmUpPeriodDurationInMinutes: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: WarmUpConfiguration) : this() {
            this.onlyStartEvaluatingAfterWarmUpPeriodEnds = x.onlyStartEvaluatingAfterWarmUpPeriodEnds
            this.warmUpPeriodDurationInMinutes = x.warmUpPeriodDurationInMinutes
        }

        @PublishedApi
        internal fun build(): WarmUpConfiguration = WarmUpConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
