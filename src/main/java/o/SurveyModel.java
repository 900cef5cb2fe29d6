/*
 * Gson type adapter for StatusDetail, an object with a single string property. write emits
 * statusCode under the name the FieldNameWriter produces for its index. read fills a new
 * StatusDetail from the one property the FieldNameReader maps to index 29 and skips every other
 * property.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.StatusDetail;
import com.google.gson.Gson;

import java.io.IOException;

public final class SurveyModel extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader id;
    private final FieldNameWriter adapterLambda;

    public SurveyModel(Gson gson, FieldNameReader id, FieldNameWriter adapterLambda) {
        this.gson = gson;
        this.id = id;
        this.adapterLambda = adapterLambda;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null StatusDetail is written as JSON null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        StatusDetail value = (StatusDetail) obj;
        FieldNameWriter lambda = this.adapterLambda;
        jsonWriter.beginObject();
        String statusCode = value.statusCode;

        lambda.writeFieldName(jsonWriter, 84);
        // A null statusCode goes to value(String), which writes null or drops the name when nulls
        // are not serialized.
        jsonWriter.value(value.statusCode);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level null is consumed and yields null instead of an empty StatusDetail.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        StatusDetail statusDetail = new StatusDetail();
        FieldNameReader fieldReader = this.id;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldReader.readFieldIndex(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (fieldId != 29) {
                // Unknown properties are skipped whole, so extra fields are tolerated.
                jsonReader.skipValue();
            } else if (hasValue) {
                // Booleans are kept as text, so true becomes "true". Numbers arrive as their
                // literal string.
                statusDetail.statusCode = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
            } else {
                // An explicit null clears statusCode and must still be consumed before the loop
                // continues.
                statusDetail.statusCode = null;
                jsonReader.nextNull();
            }
        }
        // The loop consumes every value, so the closing brace is next when endObject runs.
        jsonReader.endObject();
        return statusDetail;
    }
}
