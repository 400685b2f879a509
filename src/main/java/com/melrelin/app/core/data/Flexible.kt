package com.melrelin.app.core.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Panels send some fields as a number in one reply and as a string in the next. These qualifiers
 * accept either; a value that cannot be read as the field's type becomes null.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class FlexibleInt

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class FlexibleLong

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class FlexibleString

/** A list of strings, or one bare string (a blank one gives an empty list). */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class FlexibleStringList

/** Moshi adapters for the Flexible* qualifiers. */
object FlexibleAdapters {
    /** Number, string or boolean as text; null stays null. Objects and arrays are skipped. */
    private fun text(reader: JsonReader): String? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull<String>()
        JsonReader.Token.STRING, JsonReader.Token.NUMBER -> reader.nextString()
        JsonReader.Token.BOOLEAN -> reader.nextBoolean().toString()
        else -> { reader.skipValue(); null }
    }

    // "12", 12 and 12.0 give 12; "" and "abc" give null.
    @FromJson @FlexibleInt fun readInt(reader: JsonReader): Int? =
        text(reader)?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }

    @ToJson fun writeInt(writer: JsonWriter, @FlexibleInt value: Int?) { writer.value(value) }

    @FromJson @FlexibleLong fun readLong(reader: JsonReader): Long? =
        text(reader)?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }

    @ToJson fun writeLong(writer: JsonWriter, @FlexibleLong value: Long?) { writer.value(value) }

    @FromJson @FlexibleString fun readString(reader: JsonReader): String? = text(reader)

    @ToJson fun writeString(writer: JsonWriter, @FlexibleString value: String?) { writer.value(value) }

    @FromJson @FlexibleStringList fun readStringList(reader: JsonReader): List<String>? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) return listOfNotNull(text(reader)?.takeIf { it.isNotBlank() })
        val out = ArrayList<String>()
        reader.beginArray()
        while (reader.hasNext()) text(reader)?.let { out += it }
        reader.endArray()
        return out
    }

    @ToJson fun writeStringList(writer: JsonWriter, @FlexibleStringList value: List<String>?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginArray()
        value.forEach { writer.value(it) }
        writer.endArray()
    }
}
