/*
 * Gson type adapter that writes and reads a MobileReceivedPaymentProcessedMetaData as a JSON
 * object with two string fields, key and value. Field names are never spelled out here: the writer
 * emits them through FieldNameWriter by numeric index, and the reader turns each incoming name
 * into an index through FieldNameReader. A JSON null maps to a null object in both directions.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.MobileReceivedPaymentProcessedMetaData;
import com.google.gson.Gson;

import java.io.IOException;

public final class MetaDataTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    private final Gson gson;
    private final FieldNameReader nameReader;
    private final FieldNameWriter nameWriter;

    public MetaDataTypeAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override // o.BaseTypeAdapter
    public final void write(JsonWriter writer, Object obj) throws IOException {
        MobileReceivedPaymentProcessedMetaData mobileReceivedPaymentProcessedMetaData = (MobileReceivedPaymentProcessedMetaData) obj;
        if (mobileReceivedPaymentProcessedMetaData == null) {
            writer.nullValue();
            return;
        }
        FieldNameWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // Index 74 names the key field and 231 the value field, and key is always written first.
        nameWriter.writeFieldName(writer, 74);
        writer.value(mobileReceivedPaymentProcessedMetaData.key);
        nameWriter.writeFieldName(writer, 231);
        writer.value(mobileReceivedPaymentProcessedMetaData.value);
        writer.endObject();
    }

    @Override // o.BaseTypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed so the reader moves past it, and no object is created.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        MobileReceivedPaymentProcessedMetaData mobileReceivedPaymentProcessedMetaData = new MobileReceivedPaymentProcessedMetaData();
        FieldNameReader nameReader = this.nameReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // Index 103 fills key and 92 fills value; any other index has its value skipped, and a
            // repeated field overwrites the earlier one.
            int fieldIndex = nameReader.readFieldIndex(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldIndex != 92) {
                if (fieldIndex != 103) {
                    reader.skipValue();
                    continue;
                } else if (hasValue) {
                    // A boolean token is stored as "true" or "false"; any other token goes through
                    // nextString, which in Gson also returns numbers as text.
                    mobileReceivedPaymentProcessedMetaData.key = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                    continue;
                } else {
                    mobileReceivedPaymentProcessedMetaData.key = null;
                }
            } else if (hasValue) {
                mobileReceivedPaymentProcessedMetaData.value = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                continue;
            } else {
                mobileReceivedPaymentProcessedMetaData.value = null;
            }
            // A null field value is still consumed from the input.
            reader.nextNull();
        }
        reader.endObject();
        return mobileReceivedPaymentProcessedMetaData;
    }
}
