/*
 * Gson type adapter between TenderTypeDetails and a JSON object whose field names are integer ids,
 * written by FieldNameWriter and resolved by FieldNameReader. write emits all five fields in a
 * fixed order. read walks the object, maps each resolved id to a field, and skips ids it does not
 * know. Both directions map a JSON null to a Java null.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.TenderTypeDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class TenderTypeDetailsAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private FieldNameReader fieldIdReader;
    private FieldNameWriter fieldIdWriter;

    public TenderTypeDetailsAdapter(Gson gson, FieldNameReader fieldIdReader,
                                    FieldNameWriter fieldIdWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldIdWriter = fieldIdWriter;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        // A null object writes no fields, only out.nullValue().
        if (object == null) {
            out.nullValue();
            return;
        }
        // Any non-null object that is not a TenderTypeDetails throws ClassCastException here.
        TenderTypeDetails value = (TenderTypeDetails) object;
        FieldNameWriter fieldReflectionAdapter = this.fieldIdWriter;
        out.beginObject();
        // field ids written here differ from the ids resolved when reading
        fieldReflectionAdapter.writeFieldName(out, 281);
        out.value(value.accountTypeName);
        fieldReflectionAdapter.writeFieldName(out, 67);
        out.value(value.accountTypeUri);
        fieldReflectionAdapter.writeFieldName(out, 34);
        out.value(value.networkTypeName);
        fieldReflectionAdapter.writeFieldName(out, 112);
        out.value(value.networkTypeUri);
        fieldReflectionAdapter.writeFieldName(out, 131);
        out.value(value.splitPaymentEnabled);
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null gives null, not an empty instance.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        TenderTypeDetails instance = new TenderTypeDetails();

        Gson context = this.gson;
        FieldNameReader reflectionAdapter = this.fieldIdReader;

        in.beginObject();
        while (in.hasNext()) {
            // The null check is taken before dispatch, so each case knows whether to read a value
            // or consume a null.
            int fieldId = reflectionAdapter.readFieldIndex(in);
            boolean isNull = in.peek() == JsonToken.NULL;
            switch (fieldId) {
                case 105:
                    if (!isNull) {
                        // A boolean token is stored as its text, so true becomes "true". Numbers
                        // are accepted by nextString as text; an object or array throws
                        // IllegalStateException. A non-null value breaks out at once, while a null
                        // sets the field to null and falls through to nextNull.
                        instance.networkTypeName = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        instance.networkTypeName = null;
                    }
                    in.nextNull();
                    break;

                case 297:
                    if (!isNull) {
                        instance.networkTypeUri = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        instance.networkTypeUri = null;
                    }
                    in.nextNull();
                    break;


                case 191:
                    if (!isNull) {
                        instance.accountTypeName = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        instance.accountTypeName = null;
                    }
                    in.nextNull();
                    break;

                case 143:
                    if (!isNull) {
                        instance.accountTypeUri = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        instance.accountTypeUri = null;
                    }
                    in.nextNull();
                    break;

                case 204:
                    if (!isNull) {
                        // Read through Gson's Boolean adapter. Unlike the string fields, a JSON
                        // null leaves the field at its default instead of assigning null.
                        instance.splitPaymentEnabled = (Boolean) context.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        break;
                    }
                    in.nextNull();
                    break;
                default:
                    // Unknown ids are skipped, along with any nested object or array under them.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return instance;
    }

}
