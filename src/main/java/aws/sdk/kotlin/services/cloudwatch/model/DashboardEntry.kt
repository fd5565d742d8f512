/*
 * Holds the summary of one dashboard: its ARN, name, last modification time and size in bytes, all
 * of them nullable. Values are set on a mutable Builder inside a lambda passed to the companion
 * invoke or to copy. build passes the builder to the private constructor, which reads each builder
 * field once into a read-only property. Equality, hashing and toString cover all four fields in
 * the same order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Represents a specific dashboard.
 */
public class DashboardEntry private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.cloudwatch.model.DashboardEntry {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    /**
     * The Amazon Resource Name (ARN) of the dashboard.
     */
    public val dashboardArn: kotlin.String? = builder.dashboardArn

    /**
     * The name of the dashboard.
     */
    public val dashboardName: kotlin.String? = builder.dashboardName

    /**
     * The time stamp of when the dashboard was last modified.
     */
    public val lastModified: aws.smithy.kotlin.runtime.time.Instant? = builder.lastModified

    /**
     * The size of the dashboard, in bytes.
     */
    public val size: kotlin.Long? = builder.size

    override fun toString(): kotlin.String = buildString {
        append("DashboardEntry(")
        append("dashboardArn=$dashboardArn,")
        append("dashboardName=$dashboardName,")
        append("lastModified=$lastModified,")
        append("size=$size")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Uses the usual 31-multiplier hash over the four fields, with null counting as 0; for an
        // entry with only size = 5L set, the result is 31*(31*(31*0+0)+0)+5 = 5, since a Long of 5
        // hashes to 5.
        var result = dashboardArn?.hashCode() ?: 0
        result = 31 * result + (dashboardName?.hashCode() ?: 0)
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        return result
    }

    /**
     * Two entries are equal only when both are exactly DashboardEntry and all four fields match,
     * including the Instant values.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.cloudwatch.model.DashboardEntry

        if (dashboardArn != other.dashboardArn) return false
        if (dashboardName != other.dashboardName) return false
        if (lastModified != other.lastModified) return false
        if (size != other.size) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.cloudwatch.model.DashboardEntry {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var dashboardArn: kotlin.String? = null
        public var dashboardName: kotlin.String? = null
        public var lastModified: aws.smithy.kotlin.runtime.time.Instant? = null
        public var size: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cloudwatch.model.DashboardEntry) : this() {
            this.dashboardArn = x.dashboardArn
            this.dashboardName = x.dashboardName
            this.lastModified = x.lastModified
            this.size = x.size
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.cloudwatch.model.DashboardEntry = aws.sdk.kotlin.services.cloudwatch.model.DashboardEntry(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
