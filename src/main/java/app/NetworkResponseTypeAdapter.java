/*
 * Converts NetworkResponse to and from JSON through JsonOutput and JsonInput streams. Writing
 * emits action, id and payload under keys that nameWriter produces from fixed numbers. Reading
 * maps each key to a number through fieldIndexReader, fills the matching field and skips unknown
 * keys. Payload is handled by Gson-backed adapters, through AdapterResolver on write and
 * gson.getAdapter on read, while the two string fields are handled inline.
 */
package app;

import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.Payload;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class NetworkResponseTypeAdapter extends BaseTypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private FieldNameReader fieldIndexReader;
    private FieldNameWriter nameWriter;

    public NetworkResponseTypeAdapter(Gson gson, FieldNameReader fieldIndexReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonOutput writer, Object value) throws IOException {
        // A null response becomes a JSON null instead of an object.
        if (value == null) {
            writer.nullValue();
            return;
        }
        NetworkResponse networkResponse = (NetworkResponse) value;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        writer.write();
        // A NetworkResponse is never the same reference as its String field, so this test and the
        // one for id always pass, and both keys are written even when the value is null.
        if ((Object) networkResponse != networkResponse.action) {
            nameWriter.write(writer, 288);
            String action = networkResponse.action;
            writer.value(action);
        }
        if ((Object) networkResponse != networkResponse.id) {
            nameWriter.write(writer, 184);
            String id = networkResponse.id;
            writer.value(id);
        }
        if ((Object) networkResponse != networkResponse.payload) {
            nameWriter.write(writer, 134);
            Payload payload = networkResponse.payload;
            AdapterResolver.resolve(gson, Payload.class, payload).write(writer, payload);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonInput reader) throws IOException {
        boolean present;
        JsonTokenKind token = reader.peek();
        JsonTokenKind nullToken = JsonTokenKind.NULL;
        // A top-level null is consumed and yields null rather than an empty NetworkResponse.
        if (token == nullToken) {
            reader.skipValue();
            return null;
        }
        // Fields whose keys never appear keep the values this constructor gives them.
        NetworkResponse networkResponse = new NetworkResponse();
        Gson gson = this.gson;
        FieldNameReader fieldIndexReader = this.fieldIndexReader;
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldIndex = fieldIndexReader.readFieldIndex(reader);
            // present is recorded before any branch consumes the value, so each branch knows
            // whether it faces a null.
            if (reader.peek() != nullToken) {
                present = true;
            } else {
                present = false;
            }
            if (fieldIndex != 127) {
                if (fieldIndex != 144) {
                    if (fieldIndex != 296) {
                        // Any unrecognised field number has its value, of whatever shape, skipped,
                        // so the loop moves on to the next key.
                        reader.skipValue();
                        continue;
                    } else if (present) {
                        networkResponse.payload = (Payload) gson.getAdapter(TypeToken.get(Payload.class)).read(reader);
                        continue;
                    } else {
                        networkResponse.payload = null;
                    }
                } else if (present) {
                    // Boolean tokens are turned into text, so true is stored as "true". Every
                    // other token goes through nextString.
                    networkResponse.action = reader.peek() != JsonTokenKind.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                    continue;
                } else {
                    networkResponse.action = null;
                }
            } else if (present) {
                networkResponse.id = reader.peek() != JsonTokenKind.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                continue;
            } else {
                networkResponse.id = null;
            }
            // Consume the JSON null of a field that was set to null.
            reader.nextNull();
        }
        reader.read();
        return networkResponse;
    }
}
