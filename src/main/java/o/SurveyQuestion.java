/*
 * Gson type adapter for Status that works through a FieldNameReader and a FieldNameWriter, which
 * translate between property names and integer indices. write emits the list under the writer's
 * index 90. read creates a new Status and assigns the list only when the reader maps a name to
 * index 165, skipping everything else.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.AdapterLookup;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.Status;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

/**
 * Reads and writes a Status, whose only field is the statusDetails list. The list adapter comes
 * from Gson through the StatusDetailsTypeToken type token.
 */
public final class SurveyQuestion extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader id;
    private final FieldNameWriter write;

    public SurveyQuestion(Gson gson, FieldNameReader fieldNameReader, FieldNameWriter write) {
        this.gson = gson;
        this.id = fieldNameReader;
        this.write = write;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null Status is written as JSON null, not as an empty object.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        Status value = (Status) obj;
        Gson gson = this.gson;
        FieldNameWriter lambda = this.write;
        jsonWriter.beginObject();
        if ((Object) value != value.statusDetails) {
            lambda.writeFieldName(jsonWriter, 90);
            // The list goes to the adapter AdapterLookup resolves for a fresh token and the
            // current value, so element serialization is decided there.
            AdapterLookup.forValue(gson, new StatusDetailsTypeToken(), value.statusDetails).write(jsonWriter, value.statusDetails);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level null is consumed and returns null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        Status status = new Status();
        Gson gson = this.gson;
        FieldNameReader fieldReader = this.id;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldReader.readFieldIndex(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (fieldId != 165) {
                // Unknown properties are skipped whole, nested values included.
                jsonReader.skipValue();
            } else if (hasValue) {
                // A new token is built on every read. Gson's adapter for that type parses the
                // whole array, and the elements follow whatever adapter Gson holds for their type.
                status.statusDetails = (List) gson.getAdapter(new StatusDetailsTypeToken()).read(jsonReader);
            } else {
                // An explicit null sets statusDetails to null rather than to an empty list.
                status.statusDetails = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return status;
    }
}
