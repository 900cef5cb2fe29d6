/*
 * Gson type adapter for AdditionalEnrollmentData. write emits an object holding its key and value,
 * and read builds a new instance from an object. Field names are resolved to and from numeric ids
 * by the FieldNameWriter and FieldNameReader given at construction.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.AdditionalEnrollmentData;
import com.google.gson.Gson;

import java.io.IOException;

public final class MultiChoiceQuestionKt extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader nameAdapter;
    private FieldNameWriter nameWriter;

    public MultiChoiceQuestionKt(Gson gson, FieldNameReader nameAdapter, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameAdapter = nameAdapter;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        AdditionalEnrollmentData additionalEnrollmentData = (AdditionalEnrollmentData) obj;
        FieldNameWriter names = this.nameWriter;
        writer.beginObject();
        names.writeFieldName(writer, 74);
        writer.value(additionalEnrollmentData.key);
        names.writeFieldName(writer, 231);
        writer.value(additionalEnrollmentData.value);
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null yields null after its token is consumed.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        AdditionalEnrollmentData additionalEnrollmentData = new AdditionalEnrollmentData();
        FieldNameReader names = this.nameAdapter;
        reader.beginObject();
        while (reader.hasNext()) {
            // Id 92 fills value, 103 fills key, and any other name has its value skipped; a
            // repeated field overwrites the earlier one.
            int fieldId = names.readFieldIndex(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 92:
                    if (hasValue) {
                        String value;
                        // A boolean is stored as the string true or false; other tokens are read
                        // with nextString, which also returns numbers as text.
                        if (reader.peek() == JsonToken.BOOLEAN) {
                            value = Boolean.toString(reader.nextBoolean());
                        } else {
                            value = reader.nextString();
                        }
                        additionalEnrollmentData.value = value;
                        continue;
                    }
                    // Falls through to the nextNull below, which consumes the null token so the
                    // loop can move on.
                    additionalEnrollmentData.value = null;
                    break;
                case 103:
                    if (hasValue) {
                        String key;
                        if (reader.peek() == JsonToken.BOOLEAN) {
                            key = Boolean.toString(reader.nextBoolean());
                        } else {
                            key = reader.nextString();
                        }
                        additionalEnrollmentData.key = key;
                        continue;
                    }
                    additionalEnrollmentData.key = null;
                    break;
                default:
                    // Skipping already consumes the value, so continue bypasses the nextNull
                    // below.
                    reader.skipValue();
                    continue;
            }
            // consumes the JSON null of a known field
            reader.nextNull();
        }
        reader.endObject();
        return additionalEnrollmentData;
    }
}
