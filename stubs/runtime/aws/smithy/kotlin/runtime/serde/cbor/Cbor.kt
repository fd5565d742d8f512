// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.serde.cbor

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.dataformat.cbor.CBORFactory
import java.io.ByteArrayOutputStream

/**
 * The key a field or struct goes under in a CBOR map.
 */
public data class CborSerialName(public val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<CborSerialName>().firstOrNull()?.name
        ?: throw SerializationException("a field has no CborSerialName")

/**
 * The epoch-seconds date/time tag of RFC 8949.
 */
private const val EPOCH_SECONDS_TAG = 1

private val factory = CBORFactory()

/**
 * Writes one value, usually a struct, as CBOR: structs are maps keyed by each field's serial name.
 */
public class CborSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkFieldDescriptor): StructSerializer = apply { generator.writeStartObject() }
    override fun endStruct(): Unit = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeBoolean(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeNumber(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Long) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeNumber(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Double) {
        generator.writeFieldName(descriptor.serialName)
        serializeDouble(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeFieldName(descriptor.serialName)
        serializeString(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeTag(EPOCH_SECONDS_TAG)
        if (value.nanosecondsOfSecond == 0) {
            generator.writeNumber(value.epochSeconds)
        } else {
            generator.writeNumber(value.epochSeconds + value.nanosecondsOfSecond / 1e9)
        }
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        serializeSdkSerializable(value)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartArray()
        block()
        generator.writeEndArray()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartObject()
        block()
        generator.writeEndObject()
    }

    override fun entry(key: String, value: String) {
        generator.writeFieldName(key)
        generator.writeString(value)
    }

    override fun serializeDouble(value: Double): Unit = generator.writeNumber(value)
    override fun serializeString(value: String): Unit = generator.writeString(value)
    override fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)

    /**
     * The bytes written so far, as a request body.
     */
    public fun toHttpBody(): HttpBody {
        generator.flush()
        return HttpBody.Bytes(out.toByteArray())
    }
}

/**
 * Reads CBOR from [payload] one token at a time. Nested document deserializers are handed the same instance
 * and go on from where their caller stands.
 */
public class CborDeserializer(payload: ByteArray) : Deserializer, PrimitiveDeserializer {
    private val parser = factory.createParser(payload)
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken = peeked ?: (parser.nextToken() ?: throw DeserializationException("unexpected end of CBOR input")).also { peeked = it }

    private fun next(): JsonToken = peek().also { peeked = null }

    private fun expect(token: JsonToken) {
        val actual = next()
        if (actual != token) throw DeserializationException("expected $token, found $actual")
    }

    private fun nextValue(vararg tokens: JsonToken): JsonToken {
        val actual = next()
        if (actual !in tokens) throw DeserializationException("expected ${tokens.joinToString(" or ")}, found $actual")
        return actual
    }

    override fun deserializeBoolean(): Boolean = nextValue(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    override fun deserializeInt(): Int {
        nextValue(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeLong(): Long {
        nextValue(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue
    }

    override fun deserializeDouble(): Double {
        nextValue(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        return parser.doubleValue
    }

    override fun deserializeString(): String {
        nextValue(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInstant(format: TimestampFormat): Instant = when (nextValue(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)) {
        JsonToken.VALUE_NUMBER_INT -> Instant.fromEpochSeconds(parser.longValue)
        else -> Instant.fromEpochSeconds(parser.doubleValue)
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        expect(JsonToken.START_OBJECT)
        return object : FieldIterator, Deserializer by this, PrimitiveDeserializer by this {
            override fun findNextFieldIndex(): Int? = when (next()) {
                JsonToken.END_OBJECT -> null
                JsonToken.FIELD_NAME -> {
                    val name = parser.currentName()
                    descriptor.fields.find { field -> field.traits.any { it is CborSerialName && it.name == name } }?.index ?: UNKNOWN_FIELD
                }
                else -> throw DeserializationException("expected a key of ${descriptor.fields.size} fields, found ${parser.currentToken}")
            }

            override fun skipValue() {
                next()
                parser.skipChildren()
            }
        }
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        expect(JsonToken.START_ARRAY)
        return object : ElementIterator, PrimitiveDeserializer by this {
            override fun hasNextElement(): Boolean = if (peek() == JsonToken.END_ARRAY) {
                next()
                false
            } else {
                true
            }

            override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL
        }
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator {
        expect(JsonToken.START_OBJECT)
        return object : EntryIterator, PrimitiveDeserializer by this {
            override fun hasNextEntry(): Boolean = if (peek() == JsonToken.END_OBJECT) {
                next()
                false
            } else {
                true
            }

            override fun key(): String {
                expect(JsonToken.FIELD_NAME)
                return parser.currentName()
            }

            override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL
        }
    }

    private companion object {
        /**
         * What a key that the struct doesn't know is read as: registered fields count from 0, and unregistered
         * descriptors hold -1.
         */
        const val UNKNOWN_FIELD = -2
    }
}
