/*
 * Serialises CancelPaymentAccountEnrollmentResponse, which has one status member, through Gson's
 * streaming API. The nested Status is handed to Gson-provided adapters both ways, and keys are
 * resolved through FieldNameWriter and FieldIdReader by numeric id. On write, the adapter is
 * chosen by RuntimeTypeAdapters from the declared Status class and the actual value. On read,
 * Gson's adapter for Status is used. Unknown members are skipped.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.CancelPaymentAccountEnrollmentResponse
import com.bp.mobile.bpme.mbasslibrary.model.Status
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StatusAdapter(
    private val gson: Gson,
    private val fieldIds: FieldIdReader,
    private val fieldNames: FieldNameWriter

) : TypeAdapter<Any>(), GeneratedTypeAdapter {
    override fun write(writer: JsonWriter, instance: Any?) {
        if (instance == null) {
            writer.nullValue()
            return
        }
        // The cast rejects any other non-null type with ClassCastException, because the adapter is
        // declared over Any.
        val response = instance as CancelPaymentAccountEnrollmentResponse
        with(writer) {
            beginObject()
            fieldNames.writeFieldName(this, 26)
            // The Status adapter is looked up from the value being written, and the null case is
            // left to that adapter.
            RuntimeTypeAdapters.adapterFor(gson, Status::class.java, response.status).write(this, response.status)
            endObject()
        }
    }

    override fun read(reader: JsonReader): Any? {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        // The local named status is the response object being filled, not the Status value.
        val status = CancelPaymentAccountEnrollmentResponse()
        with(reader) {
            beginObject()
            while (hasNext()) {
                val fieldId = fieldIds.readFieldId(reader)
                val peek = peek()
                val isNotNull = peek != JsonToken.NULL
                when (fieldId) {
                    // Id 284 is the only member read; its value is parsed as a full nested Status
                    // object.
                    284 -> when {
                        // The Status adapter is fetched from Gson on each occurrence instead of
                        // being cached in a field.
                        isNotNull -> status.status = gson.getAdapter(TypeToken.get(Status::class.java)).read(reader)
                        else -> {
                            status.status = null
                            // An explicit null leaves status unset, and nextNull consumes it so
                            // the loop can reach endObject.
                            nextNull()
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            endObject()
        }

        return status
    }
}
