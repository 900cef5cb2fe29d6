/*
 * Converts AcceptanceLocation objects to and from JSON as a Gson TypeAdapter. Keys are handled as
 * numeric ids: FieldNameWriter turns an id into the written key, and FieldIdReader turns each key
 * it reads back into an id. write emits one object holding currencyCode and uri. read builds a
 * fresh AcceptanceLocation and fills only the members whose ids it recognises.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.AcceptanceLocation
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class AcceptanceLocationAdapter(
    private val gson: Gson,
    private val fieldIds: FieldIdReader,
    private val fieldNames: FieldNameWriter

) : TypeAdapter<Any>(), GeneratedTypeAdapter {

    override fun write(writer: JsonWriter, instance: Any?) {
        if (instance == null) {
            writer.nullValue()
            return
        }
        // The adapter is typed over Any, so passing any other non-null type fails here with
        // ClassCastException.
        val acceptanceLocation = instance as AcceptanceLocation
        with(writer) {
            beginObject()
            // The key text comes from FieldNameWriter for the ids 301 and 342; read matches on
            // different ids (255 and 75), so both lookups decide which keys round-trip.
            fieldNames.writeFieldName(this, 301)
            value(acceptanceLocation.currencyCode)
            fieldNames.writeFieldName(this, 342)
            value(acceptanceLocation.uri)
            endObject()
        }
    }

    override fun read(reader: JsonReader): Any? {
        if (reader.peek() == JsonToken.NULL) {
            // The null token is consumed so the enclosing reader stays in step, and no
            // AcceptanceLocation is created.
            reader.skipValue()
            return null
        }
        val acceptanceLocation = AcceptanceLocation()
        with(reader) {
            beginObject()
            while (hasNext()) {
                // The member name is consumed here as an id, so the peek that follows sees the
                // value token.
                val fieldId = fieldIds.readFieldId(reader)
                val peek = peek()
                val isNotNull = peek != JsonToken.NULL
                // Any id other than 255 or 75 falls to skipValue, so unknown members are ignored,
                // not rejected.
                when (fieldId) {
                    255 -> when {
                        isNotNull -> acceptanceLocation.currencyCode = with(reader) {
                            // A boolean is stored as its text, for example true becomes "true";
                            // other tokens go to nextString, which accepts strings and numbers but
                            // throws on objects or arrays.
                            if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                        }
                        else -> {
                            // An explicit null clears the field, and nextNull consumes the token
                            // so the loop can advance.
                            acceptanceLocation.currencyCode = null
                            nextNull()
                        }
                    }
                    75 -> when {
                        isNotNull -> acceptanceLocation.uri = with(reader) {
                            if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                        }
                        else -> {
                            acceptanceLocation.uri = null
                            nextNull()
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            // endObject succeeds only because every member was consumed by one of the branches
            // above.
            endObject()
        }

        return acceptanceLocation
    }
}
