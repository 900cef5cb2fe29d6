/*
 * Serialises AdditionalData as a two-member JSON object (key and value) through Gson's streaming
 * API. Key names are resolved by numeric id: FieldNameWriter supplies them on write, and
 * FieldIdReader maps them back on read. Reading starts from an empty AdditionalData and assigns
 * only the members with a recognised id.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.AdditionalData
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class AdditionalDataAdapter(
    private val gson: Gson,
    private val fieldIds: FieldIdReader,
    private val fieldNames: FieldNameWriter
) : TypeAdapter<Any>(), GeneratedTypeAdapter {
    override fun write(writer: JsonWriter, instance: Any?) {
        if (instance == null) {
            writer.nullValue()
            return
        }
        // Only AdditionalData is accepted; any other non-null instance throws ClassCastException
        // at this cast.
        val additionalData = instance as AdditionalData
        with(writer) {
            beginObject()
            // Ids 74 and 231 are used for writing, while read expects 103 and 92, so the id tables
            // must agree for output to read back.
            fieldNames.writeFieldName(this, 74)
            value(additionalData.key)
            fieldNames.writeFieldName(this, 231)
            value(additionalData.value)
            endObject()
        }
    }

    override fun read(reader: JsonReader): Any? {
        if (reader.peek() == JsonToken.NULL) {
            // Skipping the null token keeps the stream positioned after it; the caller gets null,
            // not an empty object.
            reader.skipValue()
            return null
        }
        val additionalData = AdditionalData()
        with(reader) {
            beginObject()
            while (hasNext()) {
                val fieldId = fieldIds.readFieldId(reader)
                val peek = peek()
                val isNotNull = peek != JsonToken.NULL
                // Members with ids other than 103 and 92 are skipped whole, including nested
                // objects.
                when (fieldId) {
                    103 -> when {
                        isNotNull -> additionalData.key = with(reader) {
                            // Boolean values become strings such as "false"; numbers and strings
                            // pass through nextString, and objects or arrays make it throw.
                            if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                        }
                        else -> {
                            // A JSON null sets the field to null and must still be consumed with
                            // nextNull before the next hasNext.
                            additionalData.key = null
                            nextNull()
                        }
                    }
                    92 -> when {
                        isNotNull -> additionalData.value = with(reader) {
                            if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                        }
                        else -> {
                            additionalData.value = null
                            nextNull()
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            endObject()
        }

        return additionalData
    }
}
