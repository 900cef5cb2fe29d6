/*
 * Converts a CustomStoreAttributes object to and from a JSON object holding two string properties,
 * key and value. On write, it emits key before value, and each property name is produced by the
 * FieldNameWriter from a numeric id. On read, the FieldNameReader turns each incoming property
 * name into an int, and a switch on that int picks the field to fill. A JSON null on either side
 * maps to a null object.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.store.CustomStoreAttributes;
import com.google.gson.Gson;

import java.io.IOException;

public final class CustomStoreAttributesTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    /**
     * Turns each incoming property name into the int index that read switches on; index 103 fills
     * key, 92 fills value, and any other index is skipped.
     */
    private FieldNameReader nameIndex;
    private FieldNameWriter writer;

    public CustomStoreAttributesTypeAdapter(Gson gson, FieldNameReader filter, FieldNameWriter writer) {
        this.gson = gson;
        this.nameIndex = filter;
        this.writer = writer;
    }

    @Override
    public final void write(JsonWriter out, Object object) throws IOException {
        // A null object becomes a JSON null literal, not an empty object, so read gives back null
        // for it.
        if (object == null) {
            out.nullValue();
            return;
        }

        CustomStoreAttributes value = (CustomStoreAttributes) object;
        FieldNameWriter writer = this.writer;
        out.beginObject();
        // The numeric id picks which property name the writer emits; key is written first and
        // value second.
        writer.writeFieldName(out, 74);
        out.value(value.key);
        writer.writeFieldName(out, 231);
        out.value(value.value);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in)
            throws IOException {
        JsonToken token = in.peek();
        // The null token must be consumed with skipValue, or the enclosing reader would be left
        // positioned on it.
        if (token == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        CustomStoreAttributes customAttributes = new CustomStoreAttributes();
        FieldNameReader nameFilter = nameIndex;
        in.beginObject();

        while (in.hasNext()) {
            int index = nameFilter.readFieldIndex(in);
            // Peeks at the value token that follows the property name just consumed by
            // readFieldIndex.
            boolean isNotNull = in.peek() != JsonToken.NULL;

            switch (index) {
                case 92:
                    if (isNotNull) {
                        // A JSON boolean is stored as its text, so true becomes "true"; numbers
                        // and strings both come back from nextString as strings.
                        customAttributes.value = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        break;
                    }
                    // An explicit null clears the field, and nextNull consumes the token so the
                    // loop moves on to the next name.
                    customAttributes.value = null;
                    in.nextNull();
                    break;
                case 103:
                    if (isNotNull) {
                        customAttributes.key = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        break;
                    }
                    customAttributes.key = null;
                    in.nextNull();
                    break;
                default:
                    // Unknown properties are skipped whole, nested objects and arrays included,
                    // which leaves their fields untouched.
                    in.skipValue();
                    break;
            }
        }

        in.endObject();
        return customAttributes;
    }
}
