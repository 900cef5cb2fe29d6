/*
 * Converts a FuelCard to and from a JSON object with Gson, and lets the card handle its own
 * fields. write passes the encoder to writeFields. read creates an empty card and gives each field
 * index from the decoder to readField until the object ends. A JSON null maps to a null card in
 * both directions.
 */
package o

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class CardTypeAdapter(
    private val gson: Gson,
    private val fieldDecoder: JsonFieldDecoder,
    private val fieldEncoder: JsonFieldEncoder
) : TypeAdapter<FuelCard?>(), GeneratedAdapter {
    override fun write(jsonWriter: JsonWriter, card: FuelCard?) {
        if (card == null) {
            jsonWriter.nullValue()
            return
        }
        jsonWriter.beginObject()
        card.writeFields(gson, jsonWriter, fieldEncoder)
        jsonWriter.endObject()
    }

    override fun read(jsonReader: JsonReader): FuelCard? {
        // The null token must be consumed with nextNull, otherwise the reader would stay
        // positioned on it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            return null
        }
        val card = FuelCard()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            card.readField(
                gson,
                jsonReader,
                fieldDecoder.readFieldIndex(jsonReader)
            )
        }
        jsonReader.endObject()
        return card
    }

}
