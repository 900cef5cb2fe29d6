/*
 * Base for adapters that read and write one type. toJson writes a value into an in-memory tree and
 * turns any IOException into an unchecked JsonIOException.
 */
package o;

import com.google.gson.JsonIOException;

import java.io.IOException;

public abstract class JsonTypeAdapter<T> {
    public abstract T read(JsonInput in) throws IOException;

    public abstract void write(JsonOutput jsonWriter, T obj) throws IOException;

    public final JsonNode toJson(T t) {
        try {
            TreeOutput jsonTreeWriter = new TreeOutput();
            write(jsonTreeWriter, t);
            return jsonTreeWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
