/*
 * Converts ExternalEventType constants to and from JSON through Gson's streaming reader and
 * writer, handing the name lookup to the injected reader and writer objects. On read, the reader
 * yields an integer index that is matched against five fixed values to pick a constant. On write,
 * each constant maps to its own fixed integer, which the writer emits. The read and write integers
 * come from separate tables, so a constant's write value differs from the value it is read back
 * from.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.ExternalEventType;
import com.google.gson.Gson;

import java.io.IOException;

public final class ExternalEventTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private FieldNameWriter idWriter;
    private FieldNameReader idReader;
    private Gson gson;

    public ExternalEventTypeAdapter(Gson gson, FieldNameReader idReader, FieldNameWriter idWriter) {
        this.gson = gson;
        this.idReader = idReader;
        this.idWriter = idWriter;
    }

    @Override
    public final Object read(JsonReader input) throws IOException {
        // Any index outside the five matched values yields null rather than an exception.
        int id = this.idReader.readValueIndex(input);
        if (id != 44) {
            if (id != 167) {
                if (id != 301) {
                    if (id != 306) {
                        return id != 345 ? null : ExternalEventType.FUEL_CANCELED;
                    }
                    return ExternalEventType.FUEL_RECEIPT_RECEIVED;
                }
                return ExternalEventType.FUEL_END;
            }
            return ExternalEventType.FUEL_PUMP_ACTIVATED;
        }
        return ExternalEventType.FUEL_START;
    }

    @Override
    public final void write(JsonWriter output, Object obj) throws IOException {
        // A null value is written as JSON null and never reaches the field-name writer.
        if (obj == null) {
            output.nullValue();
        } else {
            // A value that is none of the five constants is passed to the writer as -1.
            this.idWriter.writeValue(output, obj == ExternalEventType.FUEL_START ? 91 : obj == ExternalEventType.FUEL_CANCELED ? 158 : obj == ExternalEventType.FUEL_PUMP_ACTIVATED ? 334 : obj == ExternalEventType.FUEL_RECEIPT_RECEIVED ? 207 : obj == ExternalEventType.FUEL_END ? 199 : -1);
        }
    }
}
