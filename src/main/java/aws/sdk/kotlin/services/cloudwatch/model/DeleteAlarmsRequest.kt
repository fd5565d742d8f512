/*
 * Carries an optional list of alarm names, built the same way as the other request types: invoke
 * and copy run a lambda on a Builder, and build passes it to the private constructor. Equality and
 * hashing follow the list's own, so element order and duplicates matter.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>Represents the input for DeleteAlarms.</p>
 */
public class DeleteAlarmsRequest private constructor(builder: Builder) {
    /**
     * <p>The alarms to be deleted.</p>
     */
    public val alarmNames: List<kotlin.String>? = builder.alarmNames
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteAlarmsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteAlarmsRequest(")
        append("alarmNames=$alarmNames")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null list hashes to 0, while an empty list is a distinct value that equals does not
        // match with null.
        var result = alarmNames?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteAlarmsRequest

        if (alarmNames != other.alarmNames) return false

        return true
    }

    /**
     * The new Builder starts from this request's list, so the lambda replaces the names only if it
     * assigns alarmNames.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DeleteAlarmsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * <p>The alarms to be deleted.</p>
         */
        public var alarmNames: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteAlarmsRequest) : this() {
            // Assigns the same list reference rather than copying its elements.
            this.alarmNames = x.alarmNames
        }

        @PublishedApi
        internal fun build(): DeleteAlarmsRequest = DeleteAlarmsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
