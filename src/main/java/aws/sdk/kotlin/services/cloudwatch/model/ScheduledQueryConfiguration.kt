/*
 * Holds seven optional values in an immutable object that can only be created through its nested
 * Builder. Callers set vars on a Builder, either through the companion invoke or through copy.
 * build() then hands that builder to the private constructor, which reads each var once into a
 * val. copy fills a new Builder from an existing instance, so the block only overrides the fields
 * it touches and the original object stays unchanged. toString, hashCode and equals all walk the
 * same seven properties in the same order.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The private constructor makes Builder.build, reached through invoke or copy, the only way to
 * create an instance.
 */
public class ScheduledQueryConfiguration private constructor(builder: Builder) {
    public val aggregationExpression: String? = builder.aggregationExpression
    /**
     * The constructor keeps the builder's list reference as it is; no copy of the list is made
     * here.
     */
    public val logGroupIdentifiers: List<String>? = builder.logGroupIdentifiers
    public val queryArn: String? = builder.queryArn
    public val queryString: String? = builder.queryString
    public val scheduleConfiguration: ScheduleConfiguration? = builder.scheduleConfiguration
    public val scheduledQueryRoleArn: String? = builder.scheduledQueryRoleArn
    public val tags: List<Tag>? = builder.tags

    public companion object {
        /**
         * Allows the form ScheduledQueryConfiguration { queryString = ... }: a fresh builder with
         * every field null, then the block, then build.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ScheduledQueryConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ScheduledQueryConfiguration(")
        append("aggregationExpression=$aggregationExpression,")
        append("logGroupIdentifiers=$logGroupIdentifiers,")
        append("queryArn=$queryArn,")
        append("queryString=$queryString,")
        append("scheduleConfiguration=$scheduleConfiguration,")
        append("scheduledQueryRoleArn=$scheduledQueryRoleArn,")
        append("tags=$tags")
        append(")")
    }

    /**
     * With every field null this returns 0. Each step multiplies the running value by 31 and adds
     * the next field's hash, with null counting as 0, and Int overflow wraps around.
     */
    override fun hashCode(): kotlin.Int {
        var result = aggregationExpression?.hashCode() ?: 0
        result = 31 * result + (logGroupIdentifiers?.hashCode() ?: 0)
        result = 31 * result + (queryArn?.hashCode() ?: 0)
        result = 31 * result + (queryString?.hashCode() ?: 0)
        result = 31 * result + (scheduleConfiguration?.hashCode() ?: 0)
        result = 31 * result + (scheduledQueryRoleArn?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so only another ScheduledQueryConfiguration can be
        // equal.
        if (other == null || this::class != other::class) return false

        other as ScheduledQueryConfiguration

        if (aggregationExpression != other.aggregationExpression) return false
        // Lists compare element by element in order, and a null list is not equal to an empty one.
        if (logGroupIdentifiers != other.logGroupIdentifiers) return false
        if (queryArn != other.queryArn) return false
        if (queryString != other.queryString) return false
        if (scheduleConfiguration != other.scheduleConfiguration) return false
        if (scheduledQueryRoleArn != other.scheduledQueryRoleArn) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ScheduledQueryConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var aggregationExpression: String? = null
        public var logGroupIdentifiers: List<String>? = null
        public var queryArn: String? = null
        public var queryString: String? = null
        public var scheduleConfiguration: ScheduleConfiguration? = null
        public var scheduledQueryRoleArn: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ScheduledQueryConfiguration) : this() {
            this.aggregationExpression = x.aggregationExpression
            this.logGroupIdentifiers = x.logGroupIdentifiers
            this.queryArn = x.queryArn
            this.queryString = x.queryString
            this.scheduleConfiguration = x.scheduleConfiguration
            this.scheduledQueryRoleArn = x.scheduledQueryRoleArn
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): ScheduledQueryConfiguration = ScheduledQueryConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
