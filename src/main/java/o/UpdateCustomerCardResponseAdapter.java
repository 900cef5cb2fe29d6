package o;

import com.bp.mobile.bpme.mbasslibrary.model.Status;
import com.bp.mobile.bpme.mbasslibrary.model.UpdateCustomerCardResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * Streams UpdateCustomerCardResponse as a JSON object whose only field is status.
 */
public final class UpdateCustomerCardResponseAdapter extends ValueAdapter implements GeneratedAdapter {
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
    public final void write(JsonOutput jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.writeNull();
            return;
        }
        UpdateCustomerCardResponse model = (UpdateCustomerCardResponse) value;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        jsonWriter.openObject();
        Status status = model.status;
        // Index 26 in the writer's name table and 284 in the reader's must both name the status
        // key. Keep them in step if either table changes.
        nameWriter.writeName(jsonWriter, 26);
        Class<Status> type = Status.class;
        Status model2 = model.status;
        // The adapter is chosen from the runtime value, so a Status subtype is written with its
        // own adapter.
        RuntimeAdapters.forValue(gson, type, model2).write(jsonWriter, model2);
        jsonWriter.closeObject();
    }

    /**
     * Reads one JSON value (an array, object, string, number, boolean or null)
     * and converts it to a Java object. Returns the converted object.
     *
     * @return the converted Java object. May be null.
     */
    @Override
    public final Object read(JsonInput jsonReader) throws IOException {
        if (jsonReader.peekToken() == TokenType.NULL) {
            jsonReader.skip();
            return null;
        }

        // A missing status key leaves the field at whatever the constructor gave it.
        UpdateCustomerCardResponse model = new UpdateCustomerCardResponse();
        Gson gson = this.gson;
        FieldNameReader nameSelector = this.nameSelector;

        jsonReader.openObject();
        while (jsonReader.hasMore()) {
            int nameHashCode = nameSelector.readNameIndex(jsonReader);
            // Null is checked before dispatch, so an explicit null clears status and still
            // consumes the token.
            boolean read = jsonReader.peekToken() != TokenType.NULL;
            switch (nameHashCode) {
                case 284:
                    // status
                    if (read) {
                        model.status = (Status) gson.getAdapter(TypeToken.get(Status.class)).read(jsonReader);
                    } else {
                        model.status = null;
                        jsonReader.consumeNull();
                    }
                    break;
                default:
                    // Unknown names are skipped together with their values, so extra fields in the
                    // response do not fail the read.
                    jsonReader.skip();
                    break;
            }
        }
        jsonReader.closeObject();
        return model;
    }
}
