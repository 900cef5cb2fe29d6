/*
 * Converts TransactionStatus constants to and from JSON for Gson. read turns a value id from
 * FieldNameReader into OPEN, FAILED or CLOSED, and write turns a constant back into an id for
 * FieldNameWriter. The read and write ids differ for each constant (CLOSED is 322 on read but 3 on
 * write), so both tables must be changed together.
 */
package app;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.TransactionStatus;
import com.google.gson.Gson;

import java.io.IOException;

public final class TransactionStatusAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader keyIndex;
    private FieldNameWriter keyWriter;

    public TransactionStatusAdapter(Gson gson, FieldNameReader keyIndex, FieldNameWriter keyWriter) {
        this.gson = gson;
        this.keyIndex = keyIndex;
        this.keyWriter = keyWriter;
    }

    // Enum constants are read and written as numeric ids.
    @Override // app.BaseTypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        int valueIndex = this.keyIndex.readValueIndex(reader);
        if (valueIndex == 91) {
            return TransactionStatus.OPEN;
        }
        if (valueIndex == 292) {
            return TransactionStatus.FAILED;
        }
        // Any id other than 91, 292 or 322 gives null instead of throwing.
        if (valueIndex != 322) {
            return null;
        }
        return TransactionStatus.CLOSED;
    }

    @Override // app.BaseTypeAdapter
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        // The id stays -1 for a non-null value that is none of the three listed constants.
        int index = -1;
        if (obj == TransactionStatus.CLOSED) {
            index = 3;
        } else if (obj == TransactionStatus.FAILED) {
            index = 155;
        } else if (obj == TransactionStatus.OPEN) {
            index = 335;
        }
        this.keyWriter.writeValue(writer, index);
    }
}
