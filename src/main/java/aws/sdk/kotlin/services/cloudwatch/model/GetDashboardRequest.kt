/*
 * Holds the one optional dashboard name for a dashboard lookup request; instances come only from
 * the companion invoke or from copy, which both run a DSL block on a Builder and then call build,
 * so a built request cannot change.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDashboardRequest private constructor(builder: Builder) {
    /**
     * The name of the dashboard to be described.
     */
    public val dashboardName: kotlin.String? = builder.dashboardName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.cloudwatch.model.GetDashboardRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetDashboardRequest(")
        append("dashboardName=$dashboardName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null dashboardName hashes to 0, so all requests without a name share one hash, as
        // equals also treats them as equal.
        var result = dashboardName.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // When other is null, its class is null and differs, so null returns false here before the
        // cast below.
        if (javaClass != other?.javaClass) return false

        other as GetDashboardRequest

        if (dashboardName != other.dashboardName) return false

        return true
    }

    /**
     * The Builder starts from this request's values, so the block changes only what it sets; the
     * default empty block yields an equal copy.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.cloudwatch.model.GetDashboardRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name of the dashboard to be described.
         */
        public var dashboardName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cloudwatch.model.GetDashboardRequest) : this() {
            this.dashboardName = x.dashboardName
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.cloudwatch.model.GetDashboardRequest = GetDashboardRequest(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
