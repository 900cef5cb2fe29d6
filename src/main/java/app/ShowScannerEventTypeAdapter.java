/*
 * Converts ShowScannerEvent to and from JSON with Gson's streaming JsonWriter and JsonReader.
 * Writing emits itemsTotalCount and itemsTotalPrice under keys that nameWriter produces from fixed
 * numbers. Reading maps each key to a number through fieldIndexReader and fills the matching
 * field. Both values are delegated to Gson adapters, and unknown keys are skipped.
 */
package app;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.AdapterLookup;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.math.BigDecimal;

public final class ShowScannerEventTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fieldIndexReader;
    private FieldNameWriter nameWriter;

    public ShowScannerEventTypeAdapter(Gson gson, FieldNameReader fieldIndexReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        ShowScannerEvent showScannerEvent = (ShowScannerEvent) value;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // itemsTotalCount has no guard, so its key is written on every call, and the Integer
        // adapter receives the value even when it is null.
        nameWriter.writeFieldName(writer, 54);
        Integer itemsTotalCount = showScannerEvent.itemsTotalCount;
        AdapterLookup.forValue(gson, Integer.class, itemsTotalCount).write(writer, itemsTotalCount);
        if ((Object) showScannerEvent != showScannerEvent.itemsTotalPrice) {
            nameWriter.writeFieldName(writer, 37);
            BigDecimal bigDecimal = showScannerEvent.itemsTotalPrice;
            AdapterLookup.forValue(gson, BigDecimal.class, bigDecimal).write(writer, bigDecimal);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        boolean present;
        JsonToken token = reader.peek();
        JsonToken nullToken = JsonToken.NULL;
        // A JSON null at the top level yields null and is consumed with skipValue, so the reader
        // moves past it.
        if (token == nullToken) {
            reader.skipValue();
            return null;
        }
        // A field absent from the input keeps whatever value the new ShowScannerEvent starts with.
        ShowScannerEvent showScannerEvent = new ShowScannerEvent();
        Gson gson = this.gson;
        FieldNameReader fieldIndexReader = this.fieldIndexReader;
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldIndex = fieldIndexReader.readFieldIndex(reader);
            if (reader.peek() != nullToken) {
                present = true;
            } else {
                present = false;
            }
            // Field number 242 fills itemsTotalCount and 157 fills itemsTotalPrice, and any other
            // number is skipped. For example, a price of 4.50 is read by Gson's BigDecimal adapter
            // as 4.50.
            if (fieldIndex != 157) {
                if (fieldIndex != 242) {
                    reader.skipValue();
                    continue;
                } else if (present) {
                    showScannerEvent.itemsTotalCount = (Integer) gson.getAdapter(TypeToken.get(Integer.class)).read(reader);
                    continue;
                } else {
                    // The null is left unread here and is consumed after the branches. Otherwise
                    // the next key read would still meet the null value instead of a name.
                    showScannerEvent.itemsTotalCount = null;
                }
            } else if (present) {
                showScannerEvent.itemsTotalPrice = (BigDecimal) gson.getAdapter(TypeToken.get(BigDecimal.class)).read(reader);
                continue;
            } else {
                showScannerEvent.itemsTotalPrice = null;
            }
            // Consume the JSON null of a field that was set to null.
            reader.nextNull();
        }
        // The loop stops only when hasNext is false, so the reader stands on the object's end,
        // which endObject requires.
        reader.endObject();
        return showScannerEvent;
    }
}
