/*
 * Converts UpdateCustomerCardResponse to and from JSON for Gson, covering its single status field.
 * Writing emits an object with the status name produced by the name writer and hands the value to
 * an adapter looked up for that value. Reading walks the object's fields, maps each name to an
 * index through the name reader, and hands status to Gson's Status adapter. All three
 * collaborators come from the constructor and are used as given.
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
import com.bp.mobile.bpme.mbasslibrary.model.UpdateCustomerCardResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class UpdateCustomerCardResponseAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader nameSelector;
    private FieldNameWriter nameWriter;

    public UpdateCustomerCardResponseAdapter(Gson gson, FieldNameReader nameSelector, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameSelector = nameSelector;
        this.nameWriter = nameWriter;
    }

    /**
     * Writes one JSON value (an array, object, string, number, boolean or null)
     * for {@code value}.
     *
     * @param value the Java object to write. May be null.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        UpdateCustomerCardResponse model = (UpdateCustomerCardResponse) value;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        jsonWriter.beginObject();
        Status status = model.status;
        // The field name comes from slot 26 of the name writer rather than from a literal, so the
        // output name is whatever that writer maps to the slot.
        nameWriter.writeFieldName(jsonWriter, 26);
        Class<Status> type = Status.class;
        Status model2 = model.status;
        AdapterLookup.forValue(gson, type, model2).write(jsonWriter, model2);
        jsonWriter.endObject();
    }

    /**
     * Reads one JSON value (an array, object, string, number, boolean or null)
     * and converts it to a Java object. Returns the converted object.
     *
     * @return the converted Java object. May be null.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        UpdateCustomerCardResponse model = new UpdateCustomerCardResponse();
        Gson gson = this.gson;
        FieldNameReader nameSelector = this.nameSelector;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The reader maps each name to an index in its own numbering: 284 here and slot 26 in
            // write are separate values.
            int nameHashCode = nameSelector.readFieldIndex(jsonReader);
            // Null is checked before dispatch, so a JSON null for status clears the field instead
            // of being passed to the Status adapter.
            boolean read = jsonReader.peek() != JsonToken.NULL;
            switch (nameHashCode) {
                case 284:
                    // status
                    if (read) {
                        model.status = (Status) gson.getAdapter(TypeToken.get(Status.class)).read(jsonReader);
                    } else {
                        model.status = null;
                        // nextNull consumes the null token, so the loop moves on to the next name.
                        jsonReader.nextNull();
                    }
                    break;
                default:
                    // Names that map to any index other than 284 are skipped along with their
                    // values, so extra fields do not make the read fail.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return model;
    }
}
