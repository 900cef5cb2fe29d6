/*
 * Gson TypeAdapter that maps AddPayPalAccountResponse to and from a JSON object whose single known
 * member is a StartPaymentAccountEnrollmentResponse. Names go through numeric ids. write emits id
 * 122 through the id writer, and read compares each id from the id reader against 272. Reading
 * starts from a fresh response object and fills the one property if it is present. If the member
 * is absent, the property keeps whatever default the constructor gives it.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.AddPayPalAccountResponse
import com.bp.mobile.bpme.mbasslibrary.model.StartPaymentAccountEnrollmentResponse
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class AddPayPalAccountResponseAdapter(private val gson: Gson, private val idReader: IdReader, private val idWriter: IdWriter) : TypeAdapter<AddPayPalAccountResponse>(), AdapterMarker {

    override fun write(out: JsonWriter, value: AddPayPalAccountResponse?) {
        if (value == null) {
            out.nullValue()
            return
        }

        val gson = this.gson
        val idWriter = this.idWriter
        out.beginObject()
        // Field names are written through numeric ids resolved by the id writer
        idWriter.writeId(out, 122)
        val enrollmentResponse = value.startPaymentAccountEnrollmentResponse
        ReflectiveTypeAdapters.adapterFor(gson, StartPaymentAccountEnrollmentResponse::class.java, enrollmentResponse).write(out, enrollmentResponse)
        out.endObject()
    }

    override fun read(reader: JsonReader): AddPayPalAccountResponse? {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue()
            // Only a null at the top level returns null; an empty object still yields a response
            // instance.
            return null
        }

        val result = AddPayPalAccountResponse()
        val gson = this.gson
        val idReader = this.idReader
        reader.beginObject()
        while (reader.hasNext()) {
            // Field names are mapped to numeric ids by the id reader
            val id = idReader.readId(reader)
            val isNotNull = reader.peek() != JsonToken.NULL
            when (id) {
                272 -> {
                    if (isNotNull) {
                        // The nested content is parsed by the adapter Gson resolves for the
                        // declared class, and that adapter consumes the whole nested value before
                        // the loop continues.
                        result.startPaymentAccountEnrollmentResponse = gson.getAdapter(TypeToken.get(StartPaymentAccountEnrollmentResponse::class.java)).read(reader)
                    } else {
                        result.startPaymentAccountEnrollmentResponse = null
                        reader.nextNull()
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return result
    }
}
