package internal;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes the JSON name that a generated adapter names by its id.
 */
public interface FieldNameWriter {
    void writeFieldName(JsonWriter writer, int index) throws IOException;

    /** Writes the string value (an enum constant's name) that the id names. */
    void writeValue(JsonWriter writer, int index) throws IOException;
}
