package internal;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The name table of the generated adapters in this package. Reading and writing use separate id
 * ranges: "from" is read as 259 and written as 189, for example (ids as the adapters use them; the
 * names are the JSON names of their models, e.g. Now's drive_time).
 */
public final class GeneratedFieldNames implements FieldNameReader, FieldNameWriter {
    private static final Map<String, Integer> READ_IDS = new HashMap<>();
    private static final Map<Integer, String> WRITE_NAMES = new HashMap<>();

    static {
        READ_IDS.put("to", 62);
        READ_IDS.put("line_dist", 48);
        READ_IDS.put("open", 115);
        READ_IDS.put("drive_dist", 147);
        READ_IDS.put("from", 259);
        READ_IDS.put("drive_time", 260);
        WRITE_NAMES.put(20, "drive_dist");
        WRITE_NAMES.put(46, "drive_time");
        WRITE_NAMES.put(125, "to");
        WRITE_NAMES.put(139, "open");
        WRITE_NAMES.put(189, "from");
        WRITE_NAMES.put(261, "line_dist");
    }

    @Override
    public int readFieldIndex(JsonReader reader) throws IOException {
        Integer id = READ_IDS.get(reader.nextName());
        return id != null ? id : -1;
    }

    @Override
    public void writeFieldName(JsonWriter writer, int index) throws IOException {
        writer.name(WRITE_NAMES.get(index));
    }

    @Override
    public int readValueIndex(JsonReader reader) throws IOException {
        Integer id = READ_IDS.get(reader.nextString());
        return id != null ? id : -1;
    }

    @Override
    public void writeValue(JsonWriter writer, int index) throws IOException {
        writer.value(WRITE_NAMES.get(index));
    }
}
