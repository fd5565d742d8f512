/*
 * Holds a nullable name and a nullable value as an immutable pair, created through the Builder DSL
 * and compared field by field. Its shape matches Dimension, but it is a separate class, so a
 * DimensionFilter never equals a Dimension with the same strings.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DimensionFilter private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val value: String? = builder.value

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DimensionFilter = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DimensionFilter(")
        append("name=$name,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = name?.hashCode() ?: 0
        // A filter with only name set and value null hashes to 31 times the name's hash.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // This compares exact classes rather than using an is check, which keeps equals symmetric.
        // An object of any other class, including Dimension, returns false here.
        if (other == null || this::class != other::class) return false

        other as DimensionFilter

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DimensionFilter = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DimensionFilter) : this() {
            this.name = x.name
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): DimensionFilter = DimensionFilter(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
