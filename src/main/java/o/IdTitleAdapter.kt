/*
 * Gson type adapter that converts IdTitle objects to and from JSON objects with string id and
 * title fields. Field names go through the injected name writer and reader as numeric ids rather
 * than literal strings, so the numbers used here must match the ones those helpers map. On read,
 * string fields also accept booleans as text, explicit nulls clear a field, and unknown names are
 * skipped.
 */
package o

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import internal.FieldNameReader as FieldNameAdapter
import internal.FieldNameWriter

class IdTitleAdapter(
    private val gson: Gson,
    private val nameReader: FieldNameAdapter,
    private val nameWriter: FieldNameWriter
): TypeAdapter<Any?>(), GeneratedAdapter {

    /**
     * A null value becomes JSON null; any other value must be an IdTitle, or the cast throws
     * ClassCastException.
     */
    override fun write(writer: JsonWriter, value: Any?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        val d = value as IdTitle
        val nameWriter = this.nameWriter
        writer.beginObject()
        if ((d as Any) !== d.id) {
            nameWriter.write(writer, 184)
            writer.value(d.id)
        }
        if ((d as Any) !== d.title) {
            nameWriter.write(writer, 106)
            writer.value(d.title)
        }
        writer.endObject()
    }

    override fun read(reader: JsonReader): Any? {
        // A JSON null yields a null result instead of an empty IdTitle.
        if (reader.peek() === JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        val d = IdTitle()
        val nameReader = this.nameReader
        reader.beginObject()
        while (reader.hasNext()) {
            // Field names are resolved to numeric ids
            val i = nameReader.read(reader)
            // Records whether the value is non-null before any branch consumes it.
            val i1 = if (reader.peek()!= JsonToken.NULL) 1 else 0
            when (i) {
                106 -> {
                    if (i1!=0) {
                        // A boolean is stored as text, so true becomes "true"; numbers and strings
                        // both come back as strings from nextString.
                        d.title = if (reader.peek()!= JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                        continue
                    }
                    // An explicit null clears title, then falls through to nextNull below, which
                    // consumes the token.
                    d.title = null
                }
                127 -> {
                    if (i1!=0) {
                        d.id = if (reader.peek()!= JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                        continue
                    }
                    d.id = null
                }
                else -> {
                    // Unknown ids skip the whole value, including nested objects or arrays, so
                    // extra fields don't break parsing.
                    reader.skipValue()
                    continue
                }
            }
            // Reached only from the null branches; it consumes the null token so the loop can move
            // on to the next name.
            reader.nextNull()
        }
        reader.endObject()
        return d
    }
}
