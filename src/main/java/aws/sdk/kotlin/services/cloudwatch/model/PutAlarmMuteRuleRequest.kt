/*
 * Carries the inputs for putting an alarm mute rule: a name, a description, a rule, mute targets,
 * start and expire instants, and tags, all nullable. Callers set fields on a Builder in the block
 * given to the companion invoke. build then hands the Builder to the private constructor, which
 * reads each field once, so later changes to the Builder do not reach a request that is already
 * built. No field is validated here: a request with every field null builds without error, and so
 * does one whose expireDate comes before its startDate.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutAlarmMuteRuleRequest private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val expireDate: aws.smithy.kotlin.runtime.time.Instant? = builder.expireDate
    public val muteTargets: MuteTargets? = builder.muteTargets
    public val name: String? = builder.name
    /**
     * rule and muteTargets are nested model objects, so request equality depends on their own
     * equals. For MuteTargets, that means comparing its alarm-name list element by element.
     */
    public val rule: Rule? = builder.rule
    public val startDate: aws.smithy.kotlin.runtime.time.Instant? = builder.startDate
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutAlarmMuteRuleRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutAlarmMuteRuleRequest(")
        append("description=$description,")
        append("expireDate=$expireDate,")
        append("muteTargets=$muteTargets,")
        append("name=$name,")
        append("rule=$rule,")
        append("startDate=$startDate,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (expireDate?.hashCode() ?: 0)
        result = 31 * result + (muteTargets?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (rule?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutAlarmMuteRuleRequest

        if (description != other.description) return false
        if (expireDate != other.expireDate) return false
        if (muteTargets != other.muteTargets) return false
        if (name != other.name) return false
        if (rule != other.rule) return false
        if (startDate != other.startDate) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * The Builder starts out holding every current value, so the block only sets what changes. For
     * example, copy { name = "x" } keeps the dates, rule, targets and tags.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutAlarmMuteRuleRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var expireDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var muteTargets: MuteTargets? = null
        public var name: String? = null
        public var rule: Rule? = null
        public var startDate: aws.smithy.kotlin.runtime.time.Instant? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutAlarmMuteRuleRequest) : this() {
            // These are plain reference assignments, so the rebuilt request shares the tags list
            // and the nested rule and target objects with the original.
            this.description = x.description
            this.expireDate = x.expireDate
            this.muteTargets = x.muteTargets
            this.name = x.name
            this.rule = x.rule
            this.startDate = x.startDate
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): PutAlarmMuteRuleRequest = PutAlarmMuteRuleRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
