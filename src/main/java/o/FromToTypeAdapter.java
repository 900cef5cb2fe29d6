package o;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * Gson adapter for FromToPair that writes and reads fields by numeric id rather than by name.
 */
public final class FromToTypeAdapter extends BaseTypeAdapter implements
    GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader idAdapter;
    private FieldIdWriter fieldWriter;

    public FromToTypeAdapter(Gson gson, FieldIdReader idAdapter, FieldIdWriter fieldWriter) {
        this.gson = gson;
        this.idAdapter = idAdapter;
        this.fieldWriter = fieldWriter;
    }

    // Field ids: 189 and 259 stand for "from", 125 and 62 for "to".
    @Override
    public final void write(JsonOutputWriter writer, Object obj) throws IOException {
        // A null object is written as JSON null, not as an empty object.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        FromToPair value = (FromToPair) obj;
        FieldIdWriter fieldWriter = this.fieldWriter;
        writer.write();
        if (value != value.from) {
            fieldWriter.write(writer, 189);
            writer.value(value.from);
        }
        if (value != value.to) {
            fieldWriter.write(writer, 125);
            writer.value(value.to);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonInputReader reader) throws IOException {
        // A JSON null is consumed here, so the caller's reader stays in step, and null is
        // returned.
        if (reader.peek() == JsonTokenKind.NULL) {
            reader.skipValue();
            return null;
        }
        FromToPair value = new FromToPair();
        FieldIdReader idAdapter = this.idAdapter;
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = idAdapter.readFieldId(reader);
            // Checked once per field, so each branch below either consumes the null token or reads
            // the value.
            boolean notNull = reader.peek() != JsonTokenKind.NULL;
            if (fieldId != 62) {
                if (fieldId != 259) {
                    // Unknown ids, including the write-side ids 189 and 125, are skipped, so extra
                    // fields don't break parsing.
                    reader.skipValue();
                } else if (notNull) {
                    // A boolean token becomes "true" or "false"; any other token is read through
                    // nextString.
                    value.from = reader.peek() != JsonTokenKind.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    value.from = null;
                    reader.nextNull();
                }
            } else if (notNull) {
                value.to = reader.peek() != JsonTokenKind.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
            } else {
                value.to = null;
                reader.nextNull();
            }
        }
        reader.read();
        return value;
    }
}
