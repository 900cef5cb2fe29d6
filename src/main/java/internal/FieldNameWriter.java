package internal;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes the JSON name that a generated adapter names by its id.
 */
public interface FieldNameWriter {
    void writeFieldName(JsonWriter writer, int index) throws IOException;
}
