package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable snapshot of three nullable dashboard fields. dashboardBody is kept as a raw String and
 * is not parsed here.
 */
public class GetDashboardResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the dashboard.
     */
    public val dashboardArn: kotlin.String? = builder.dashboardArn

    /**
     * The detailed information about the dashboard in JSON format, including all of the graph definitions.
     */
    public val dashboardBody: kotlin.String? = builder.dashboardBody

    /**
     * The name of the dashboard.
     */
    public val dashboardName: kotlin.String? = builder.dashboardName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.cloudwatch.model.GetDashboardResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetDashboardResponse(")
        append("dashboardArn=$dashboardArn,")
        append("dashboardBody=$dashboardBody,")
        append("dashboardName=$dashboardName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Field order matters. With hashes a, b and c for arn, body and name, the result is (31*a
        // + b)*31 + c. Null fields count as 0.
        var result = dashboardArn.hashCode()
        result = 31 * result + (dashboardBody.hashCode())
        result = 31 * result + (dashboardName.hashCode())
        return result
    }

    /**
     * The comparisons cover exactly the fields hashed above, so the two methods stay consistent.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetDashboardResponse

        if (dashboardArn != other.dashboardArn) return false
        if (dashboardBody != other.dashboardBody) return false
        if (dashboardName != other.dashboardName) return false

        return true
    }

    /**
     * The copy is a distinct object that compares equal to this one until the block reassigns a
     * field.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.cloudwatch.model.GetDashboardResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the dashboard.
         */
        public var dashboardArn: kotlin.String? = null

        /**
         * The detailed information about the dashboard in JSON format, including all of the graph definitions.
         */
        public var dashboardBody: kotlin.String? = null

        /**
         * The name of the dashboard.
         */
        public var dashboardName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Must assign every field. Any field left out here is reset to null by copy().
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.cloudwatch.model.GetDashboardResponse) : this() {
            this.dashboardArn = x.dashboardArn
            this.dashboardBody = x.dashboardBody
            this.dashboardName = x.dashboardName
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.cloudwatch.model.GetDashboardResponse = GetDashboardResponse(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
