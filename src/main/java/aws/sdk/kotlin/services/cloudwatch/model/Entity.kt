/*
 * Describes something with two nullable string-to-string maps, attributes and keyAttributes, as an
 * immutable value. It is built through its Builder, and equality and hashing use both maps.
 */
package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Entity private constructor(builder: Builder) {
    public val attributes: Map<String, String>? = builder.attributes
    /**
     * The map reference comes straight from the builder, so keys and values stay exactly as
     * assigned.
     */
    public val keyAttributes: Map<String, String>? = builder.keyAttributes

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Entity = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Entity(")
        append("attributes=$attributes,")
        append("keyAttributes=$keyAttributes")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = attributes?.hashCode() ?: 0
        // Map hashes do not depend on entry order, so two maps with the same entries inserted in a
        // different order hash the same and compare equal.
        result = 31 * result + (keyAttributes?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Entity

        // An empty map hashes to 0, the same as null, yet equals still tells the two apart.
        if (attributes != other.attributes) return false
        if (keyAttributes != other.keyAttributes) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Entity = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var attributes: Map<String, String>? = null
        public var keyAttributes: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Entity) : this() {
            this.attributes = x.attributes
            this.keyAttributes = x.keyAttributes
        }

        @PublishedApi
        internal fun build(): Entity = Entity(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
