/*
 * Represents the result of a put-log-alarm call, which carries no fields. With no state, equals
 * returns true for any two instances of this class. Because hashCode returns the class's hash, all
 * instances are interchangeable.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutLogAlarmResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutLogAlarmResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutLogAlarmResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutLogAlarmResponse

        return true
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        /**
         * Accepts an existing response but copies nothing, since there are no fields to carry
         * over.
         */
        @PublishedApi
        internal constructor(x: PutLogAlarmResponse) : this()

        @PublishedApi
        internal fun build(): PutLogAlarmResponse = PutLogAlarmResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
