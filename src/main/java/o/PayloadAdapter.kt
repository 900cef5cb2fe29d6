/*
 * Gson type adapter for the web-app Payload, mapping its actions list, message and title between
 * JSON and the model. Names are written and read as numeric ids through the injected name writer
 * and reader, and the read side resolves each name before branching on its id. String fields
 * accept booleans as text, explicit nulls clear a field, and unknown names are skipped. The
 * actions list is handed to adapters built from the held Gson instance rather than parsed here.
 */
package o

import com.bp.mobile.bpme.preorder.model.webAppCommunication.Payload
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import internal.FieldNameReader as FieldNameAdapter
import internal.FieldNameWriter

class PayloadAdapter(
    private val gson: Gson,
    private val nameReader: FieldNameAdapter,
    private val nameWriter: FieldNameWriter
): TypeAdapter<Any?>(), GeneratedAdapter {

    override fun write(writer: JsonWriter, value: Any?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Any non-null value must be a Payload, or the cast throws ClassCastException.
        val payload = value as Payload
        val gson = this.gson
        val write = this.nameWriter
        writer.beginObject()
        if ((payload as Any) !== payload.actions) {
            write.write(writer, 192)
            // The list is written by an adapter that ActionListAdapter.create builds from gson, a
            // fresh GsonMap and the list itself.
            val map = GsonMap()
            val actions = payload.actions
            ActionListAdapter.create(gson, map, actions)
                .write(writer, actions)
        }
        if ((payload as Any) !== payload.message) {
            write.write(writer, 257)
            writer.value(payload.message)
        }
        if ((payload as Any) !== payload.title) {
            write.write(writer, 106)
            writer.value(payload.title)
        }
        writer.endObject()
    }

    override fun read(reader: JsonReader): Any? {
        // A JSON null yields a null result instead of an empty Payload.
        if (reader.peek() === JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        val payload = Payload()
        val gson = this.gson
        val id = nameReader
        reader.beginObject()
        while (reader.hasNext()) {
            // Field names are resolved to numeric ids
            val i = id.read(reader)
            // Records whether the value is null before any branch reads it.
            val i1 = if (reader.peek()!= JsonToken.NULL) 1 else 0
            when (i) {
                106 -> {
                    if (i1!=0) {
                        payload.title = if (reader.peek()!= JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                        continue
                    }
                    payload.title = null
                }
                112 -> {
                    if (i1!=0) {
                        // A boolean message is stored as "true" or "false"; every other token goes
                        // through nextString.
                        payload.message = if (reader.peek()!= JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                        continue
                    }
                    payload.message = null
                }
                166 -> {
                    if (i1!=0) {
                        // The list is parsed by the Gson adapter looked up for a new GsonMap, and
                        // the result is cast to List<IdTitle>? without checking element types,
                        // because of erasure.
                        payload.actions = gson.getAdapter(GsonMap()).read(reader) as List<IdTitle>?
                        continue
                    }
                    payload.actions = null
                }
                else -> {
                    // Unknown ids skip the entire value, nested content included.
                    reader.skipValue()
                    continue
                }
            }
            // Reached only from the null branches, to consume the null token before the next name.
            reader.nextNull()
        }
        reader.endObject()
        return payload
    }
}
