/*
 * Converts MetaData to and from a JSON object that carries only its customerUri. Field names are
 * never spelled out here: write hands a numeric id to the name writer, and read asks the id reader
 * which id a name maps to, so both tables must agree with the ids used below. A JSON null maps to
 * a null object in both directions.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.MetaData;
import com.google.gson.Gson;

import java.io.IOException;

public final class RangeQuestion$Answer extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader idReader;
    private FieldNameWriter nameWriter;

    public RangeQuestion$Answer(Gson gson, FieldNameReader idReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.idReader = idReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The cast throws ClassCastException for any value that is not MetaData.
        MetaData data = (MetaData) value;
        FieldNameWriter nameWriter = this.nameWriter;

        writer.beginObject();
        String customerUri = data.customerUri;
        nameWriter.writeFieldName(writer, 15);
        // The field is emitted on every call, with no check for a null customerUri.
        writer.value(data.customerUri);

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        MetaData data = new MetaData();
        FieldNameReader idReader = this.idReader;

        reader.beginObject();
        while (reader.hasNext()) {
            // Field names are mapped to ids: 142 is customerUri
            int id = idReader.readFieldIndex(reader);
            // Nullness is noted before the id test so that the null branch below can consume the
            // token with nextNull.
            boolean isNotNull = reader.peek() != JsonToken.NULL;

            // Unknown names are skipped together with their whole value, nested objects included,
            // so extra fields do not break parsing.
            if (id != 142) {
                reader.skipValue();
                continue;
            }

            if (isNotNull) {
                // A JSON true or false is kept as the text "true" or "false" instead of making
                // nextString fail.
                data.customerUri = reader.peek() == JsonToken.BOOLEAN
                        ? Boolean.toString(reader.nextBoolean())
                        : reader.nextString();
            } else {
                data.customerUri = null;
                reader.nextNull();
            }
        }
        reader.endObject();
        return data;
    }
}
