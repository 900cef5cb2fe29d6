package internal;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Reads the next JSON name and gives the id that the generated adapters switch on.
 */
public interface FieldNameReader {
    /** Consumes the next name; a name no adapter knows gives -1, so the adapter skips its value. */
    int readFieldIndex(JsonReader reader) throws IOException;

    /** Consumes the next string value (an enum constant's name) and gives its id, -1 if none. */
    int readValueIndex(JsonReader reader) throws IOException;
}
