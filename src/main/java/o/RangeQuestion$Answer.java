package o;

import com.bp.mobile.bpme.mbasslibrary.model.MetaData;
import com.google.gson.Gson;

import java.io.IOException;

public final class RangeQuestion$Answer extends JsonTypeAdapter implements AdobeUtils$$ExternalSyntheticLambda0 {
    private Gson gson;
    private FieldIdReader idReader;
    private AdobeUtils$$ExternalSyntheticLambda1 nameWriter;

    public RangeQuestion$Answer(Gson gson, FieldIdReader idReader, AdobeUtils$$ExternalSyntheticLambda1 nameWriter) {
        this.gson = gson;
        this.idReader = idReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonStreamWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        MetaData data = (MetaData) value;
        AdobeUtils$$ExternalSyntheticLambda1 nameWriter = this.nameWriter;

        writer.beginObject();
        String customerUri = data.customerUri;
        nameWriter.write(writer, 15);
        writer.value(data.customerUri);

        writer.endObject();
    }

    @Override
    public final Object read(JsonStreamReader reader) throws IOException {
        if (reader.peek() == JsonTokenKind.NULL) {
            reader.skipValue();
            return null;
        }

        MetaData data = new MetaData();
        FieldIdReader idReader = this.idReader;

        reader.beginObject();
        while (reader.hasNext()) {
            // Field names are mapped to ids: 142 is customerUri
            int id = idReader.readFieldId(reader);
            boolean isNotNull = reader.peek() != JsonTokenKind.NULL;

            if (id != 142) {
                reader.skipValue();
                continue;
            }

            if (isNotNull) {
                data.customerUri = reader.peek() == JsonTokenKind.BOOLEAN
                        ? Boolean.toString(reader.nextBoolean())
                        : reader.nextString();
            } else {
                data.customerUri = null;
                reader.nextNull();
            }
        }
        reader.endObject();
        return data;
    }
}
