/*
 * Converts AddFuelCardResponse to and from a JSON object whose one known member is a nested
 * StartPaymentAccountEnrollmentResponse, as a Gson TypeAdapter. Field names are not literal
 * strings. write hands the id writer the number 122, and read takes a number from the id reader
 * and dispatches on it. The nested value is handled by adapters drawn from the same Gson instance,
 * so its shape is defined by those adapters.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.AddFuelCardResponse
import com.bp.mobile.bpme.mbasslibrary.model.StartPaymentAccountEnrollmentResponse
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import internal.AdapterLookup as ReflectiveTypeAdapters
import internal.FieldNameReader as IdReader
import internal.FieldNameWriter as IdWriter
import internal.GeneratedTypeAdapter as AdapterMarker

class AddFuelCardResponseAdapter(private val gson: Gson, private val idReader: IdReader, private val idWriter: IdWriter) : TypeAdapter<AddFuelCardResponse>(), AdapterMarker {

    override fun write(out: JsonWriter, value: AddFuelCardResponse?) {
        if (value == null) {
            out.nullValue()
            return
        }

        val gson = this.gson
        val idWriter = this.idWriter
        out.beginObject()
        // Field names are written through numeric ids resolved by the id writer
        idWriter.writeFieldName(out, 122)
        val enrollmentResponse = value.startPaymentAccountEnrollmentResponse
        // The nested adapter is picked from the Gson instance, the declared class and the current
        // value, and it receives the value even when it is null.
        ReflectiveTypeAdapters.forValue(gson, StartPaymentAccountEnrollmentResponse::class.java, enrollmentResponse).write(out, enrollmentResponse)
        out.endObject()
    }

    override fun read(reader: JsonReader): AddFuelCardResponse? {
        // A top-level JSON null is consumed and yields null rather than an empty response object.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue()
            return null
        }

        val result = AddFuelCardResponse()
        val gson = this.gson
        val idReader = this.idReader
        reader.beginObject()
        while (reader.hasNext()) {
            // Field names are mapped to numeric ids by the id reader
            val id = idReader.readFieldIndex(reader)
            // Peeking before dispatch lets an explicit null for the known field clear the property
            // and be consumed with nextNull, instead of reaching the nested adapter.
            val isNotNull = reader.peek() != JsonToken.NULL
            when (id) {
                272 -> {
                    if (isNotNull) {
                        result.startPaymentAccountEnrollmentResponse = gson.getAdapter(TypeToken.get(StartPaymentAccountEnrollmentResponse::class.java)).read(reader)
                    } else {
                        result.startPaymentAccountEnrollmentResponse = null
                        reader.nextNull()
                    }
                }
                else -> {
                    // Members with any other id are skipped whole, nested objects or arrays
                    // included, so extra members don't break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

}
