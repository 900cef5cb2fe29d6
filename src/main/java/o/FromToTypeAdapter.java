/*
 * Converts FromToRange to JSON and back using numeric field identifiers. write emits names through
 * the FieldNameWriter, and read maps each name back to an id through the FieldNameReader. A null
 * range becomes JSON null, and JSON null reads back as null.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FromToRange;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * Gson adapter for FromToRange that writes and reads fields by numeric id rather than by name.
 */
public final class FromToTypeAdapter extends BaseTypeAdapter implements
    GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader idAdapter;
    private FieldNameWriter fieldWriter;

    public FromToTypeAdapter(Gson gson, FieldNameReader idAdapter, FieldNameWriter fieldWriter) {
        this.gson = gson;
        this.idAdapter = idAdapter;
        this.fieldWriter = fieldWriter;
    }

    // Field ids: 189 and 259 stand for "from", 125 and 62 for "to".
    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        FromToRange value = (FromToRange) obj;
        FieldNameWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        if ((Object) value != value.from) {
            // Writing uses ids 189 and 125, while read recognises 259 and 62, so each field is
            // written under a different id than the one it is read by.
            fieldWriter.writeFieldName(writer, 189);
            writer.value(value.from);
        }
        if ((Object) value != value.to) {
            fieldWriter.writeFieldName(writer, 125);
            writer.value(value.to);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        FromToRange value = new FromToRange();
        FieldNameReader idAdapter = this.idAdapter;
        reader.beginObject();
        while (reader.hasNext()) {
            // Ids other than 62 and 259 have their values skipped, so unknown fields are
            // tolerated; a repeated id overwrites the earlier value.
            int fieldId = idAdapter.readFieldIndex(reader);
            boolean notNull = reader.peek() != JsonToken.NULL;
            if (fieldId != 62) {
                if (fieldId != 259) {
                    reader.skipValue();
                } else if (notNull) {
                    // A boolean token is kept as its text, so true becomes "true"; any other token
                    // is read with nextString.
                    value.from = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    // An explicit JSON null clears the field and must be consumed with nextNull
                    // before the next name can be read.
                    value.from = null;
                    reader.nextNull();
                }
            } else if (notNull) {
                value.to = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
            } else {
                value.to = null;
                reader.nextNull();
            }
        }
        reader.endObject();
        return value;
    }
}
