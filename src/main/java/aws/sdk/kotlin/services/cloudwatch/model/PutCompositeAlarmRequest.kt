/*
 * Bundles the eleven optional inputs for putting a composite alarm: the alarm name and rule
 * expression, three action lists, a suppressor alarm with its wait and extension periods, an
 * enable flag, a description and tags. A caller configures a Builder in the block given to the
 * companion invoke. build then passes the Builder to the private constructor, which snapshots each
 * field into a read-only property. toString, hashCode and equals all cover the eleven fields in
 * one fixed order. copy rebuilds from a Builder pre-filled with the current values.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutCompositeAlarmRequest private constructor(builder: Builder) {
    /**
     * Because the Boolean is nullable, an unset flag (null) stays distinct from an explicit false
     * in comparisons and in toString output.
     */
    public val actionsEnabled: Boolean? = builder.actionsEnabled
    public val actionsSuppressor: String? = builder.actionsSuppressor
    /**
     * The two suppressor periods are plain Int? values with no range enforced here. build accepts
     * any integer, including zero and negative numbers, and accepts either period without a
     * suppressor name.
     */
    public val actionsSuppressorExtensionPeriod: Int? = builder.actionsSuppressorExtensionPeriod
    public val actionsSuppressorWaitPeriod: Int? = builder.actionsSuppressorWaitPeriod
    public val alarmActions: List<String>? = builder.alarmActions
    public val alarmDescription: String? = builder.alarmDescription
    public val alarmName: String? = builder.alarmName
    /**
     * The rule expression is kept as an opaque string. No parsing or syntax check happens in this
     * class, and equality compares the text exactly.
     */
    public val alarmRule: String? = builder.alarmRule
    public val insufficientDataActions: List<String>? = builder.insufficientDataActions
    public val okActions: List<String>? = builder.okActions
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutCompositeAlarmRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutCompositeAlarmRequest(")
        append("actionsEnabled=$actionsEnabled,")
        append("actionsSuppressor=$actionsSuppressor,")
        append("actionsSuppressorExtensionPeriod=$actionsSuppressorExtensionPeriod,")
        append("actionsSuppressorWaitPeriod=$actionsSuppressorWaitPeriod,")
        append("alarmActions=$alarmActions,")
        append("alarmDescription=$alarmDescription,")
        append("alarmName=$alarmName,")
        append("alarmRule=$alarmRule,")
        append("insufficientDataActions=$insufficientDataActions,")
        append("okActions=$okActions,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Uses the same multiply-by-31 fold over all eleven fields, with null counted as 0. On the
        // JVM true hashes to 1231, so actionsEnabled = true alone starts the value at 1231, and
        // the ten later multiplications wrap around in Int arithmetic. Equal requests still always
        // produce equal hashes.
        var result = actionsEnabled?.hashCode() ?: 0
        result = 31 * result + (actionsSuppressor?.hashCode() ?: 0)
        result = 31 * result + (actionsSuppressorExtensionPeriod?.hashCode() ?: 0)
        result = 31 * result + (actionsSuppressorWaitPeriod?.hashCode() ?: 0)
        result = 31 * result + (alarmActions?.hashCode() ?: 0)
        result = 31 * result + (alarmDescription?.hashCode() ?: 0)
        result = 31 * result + (alarmName?.hashCode() ?: 0)
        result = 31 * result + (alarmRule?.hashCode() ?: 0)
        result = 31 * result + (insufficientDataActions?.hashCode() ?: 0)
        result = 31 * result + (okActions?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutCompositeAlarmRequest

        if (actionsEnabled != other.actionsEnabled) return false
        if (actionsSuppressor != other.actionsSuppressor) return false
        if (actionsSuppressorExtensionPeriod != other.actionsSuppressorExtensionPeriod) return false
        if (actionsSuppressorWaitPeriod != other.actionsSuppressorWaitPeriod) return false
        // Each action list is compared in order. The same entries in a different order, or one
        // list empty where the other is null, make two requests unequal.
        if (alarmActions != other.alarmActions) return false
        if (alarmDescription != other.alarmDescription) return false
        if (alarmName != other.alarmName) return false
        if (alarmRule != other.alarmRule) return false
        if (insufficientDataActions != other.insufficientDataActions) return false
        if (okActions != other.okActions) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * The block starts from the current values, so copy { alarmRule = "..." } keeps all ten other
     * fields unchanged. Lists are carried over by reference.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutCompositeAlarmRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var actionsEnabled: Boolean? = null
        public var actionsSuppressor: String? = null
        public var actionsSuppressorExtensionPeriod: Int? = null
        public var actionsSuppressorWaitPeriod: Int? = null
        public var alarmActions: List<String>? = null
        public var alarmDescription: String? = null
        public var alarmName: String? = null
        public var alarmRule: String? = null
        public var insufficientDataActions: List<String>? = null
        public var okActions: List<String>? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutCompositeAlarmRequest) : this() {
            this.actionsEnabled = x.actionsEnabled
            this.actionsSuppressor = x.actionsSuppressor
            this.actionsSuppressorExtensionPeriod = x.actionsSuppressorExtensionPeriod
            this.actionsSuppressorWaitPeriod = x.actionsSuppressorWaitPeriod
            this.alarmActions = x.alarmActions
            this.alarmDescription = x.alarmDescription
            this.alarmName = x.alarmName
            this.alarmRule = x.alarmRule
            this.insufficientDataActions = x.insufficientDataActions
            this.okActions = x.okActions
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): PutCompositeAlarmRequest = PutCompositeAlarmRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
