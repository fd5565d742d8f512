/*
 * Holds a dataPath and message pair as an immutable value built through a nested Builder. invoke
 * starts from an empty Builder and copy from one seeded with an existing instance; both apply the
 * caller's block before build reads the Builder's fields into vals.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DashboardValidationMessage private constructor(builder: Builder) {
    public val dataPath: String? = builder.dataPath
    public val message: String? = builder.message

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DashboardValidationMessage = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DashboardValidationMessage(")
        append("dataPath=$dataPath,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = dataPath?.hashCode() ?: 0
        // Combines the two hashes as 31 * dataPath hash + message hash, counting null as 0; for
        // example, dataPath null and message "a" gives 31 * 0 + 97 = 97.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so only another DashboardValidationMessage can be equal.
        if (other == null || this::class != other::class) return false

        other as DashboardValidationMessage

        if (dataPath != other.dataPath) return false
        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DashboardValidationMessage = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var dataPath: String? = null
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DashboardValidationMessage) : this() {
            this.dataPath = x.dataPath
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): DashboardValidationMessage = DashboardValidationMessage(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
