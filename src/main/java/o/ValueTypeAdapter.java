/*
 * Converts a VersionedItems.Item to and from a JSON object that holds a key and a version, using
 * Gson's JsonWriter and JsonReader. On write, FieldNameWriter emits each name from a numeric id,
 * and on read, FieldNameReader maps each incoming name to a numeric index before the value is
 * handled.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public final class ValueTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private FieldNameWriter adapter;
    private Gson gson;
    private FieldNameReader idAdapter;

    public ValueTypeAdapter(Gson gson, FieldNameReader fieldNameReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.idAdapter = fieldNameReader;
        this.adapter = fieldNameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null item is written as JSON null instead of as an object.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        VersionedItems.Item item = (VersionedItems.Item) obj;
        FieldNameWriter nameWriter = this.adapter;
        writer.beginObject();
        // Identity check of the item against its own key field; never equal
        if ((Object) item != item.key) {
            nameWriter.writeFieldName(writer, 74);
            writer.value(item.key);
        }
        nameWriter.writeFieldName(writer, 256);
        // version is a primitive int, so it is boxed and written on every call.
        writer.value(Integer.valueOf(item.version));
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A top-level JSON null is consumed and returns null instead of an item.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        VersionedItems.Item item = new VersionedItems.Item();
        FieldNameReader nameReader = this.idAdapter;
        reader.beginObject();
        while (reader.hasNext()) {
            // Field names are mapped to numeric indices by the name reader
            int fieldIndex = nameReader.readFieldIndex(reader);
            // z is true when the next value is not JSON null, and null values of the key or
            // version fields end up at nextNull below.
            boolean z = reader.peek() != JsonToken.NULL;
            if (fieldIndex != 103) {
                // Any index other than the key's 103 or the version's 210 has its whole value
                // skipped.
                if (fieldIndex != 210) {
                    reader.skipValue();
                    continue;
                } else if (z) {
                    // A value that nextInt cannot convert, such as 1.5, is rethrown as Gson's
                    // JsonSyntaxException.
                    try {
                        item.version = reader.nextInt();
                        continue;
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
            } else if (z) {
                // A boolean key is kept as text, so true becomes "true", and any other token is
                // read with nextString.
                if (reader.peek() != JsonToken.BOOLEAN) {
                    item.key = reader.nextString();
                    continue;
                } else {
                    item.key = Boolean.toString(reader.nextBoolean());
                    continue;
                }
            } else {
                item.key = null;
            }
            // Reached only when the key or version value is JSON null, and it consumes that token.
            reader.nextNull();
        }
        reader.endObject();
        return item;
    }
}
