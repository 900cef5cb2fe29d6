/*
 * Provides a string-keyed HashMap that serializes itself as a JSON object. Each toJson and
 * toString overload delegates to the shared map writer and builds the result in a StringBuilder.
 * These use the default format unless one is passed. writeEntry writes a single key:value pair,
 * quoting the key only when the format's key-quoting rule demands it. It routes String values
 * through the format's own string writer.
 */
package o;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JsonObject extends HashMap<String, Object> implements JsonConvertible, JsonStreamWritable {
    public JsonObject() {
    }

    public JsonObject(Map<String, ?> map) {
        super(map);
    }

    public static String escape(String str) {
        return JsonValues.escape(str);
    }

    /**
     * Builds the text in memory; if the writer throws IOException, the text written so far is
     * returned.
     */
    private static String toJsonString(Map<String, ? extends Object> map, JsonFormat netconfig) {
        StringBuilder sb2 = new StringBuilder();
        try {
            JsonWriters.mapWriter.write(map, sb2, netconfig);
        } catch (IOException unused) {
            // Appending to a StringBuilder does not fail.
        }
        return sb2.toString();
    }

    @Override
    public final void writeJson(Appendable appendable, JsonFormat netconfig) throws IOException {
        JsonWriters.mapWriter.write(this, appendable, netconfig);
    }

    @Override
    public final String toJson() {
        return toJsonString(this, JsonValues.defaultFormat);
    }

    @Override
    public final String toJson(JsonFormat netconfig) {
        return toJsonString(this, netconfig);
    }

    /**
     * toString yields the same JSON as toJson() rather than HashMap's default rendering.
     */
    @Override
    public String toString() {
        return toJsonString(this, JsonValues.defaultFormat);
    }

    public static void writeEntry(String str, Object obj, Appendable appendable, JsonFormat netconfig) throws IOException {
        // A null key is written as the bare word null, without quotes.
        if (str == null) {
            appendable.append("null");
        } else if (netconfig.keyQuoting.needsQuotes(str)) {
            appendable.append('\"');
            JsonValues.escape(str, appendable, netconfig);
            appendable.append('\"');
        } else {
            appendable.append(str);
        }
        appendable.append(':');
        // Every value that is not a String, including null, goes to the generic writeValue
        // instead.
        if (obj instanceof String) {
            netconfig.writeString(appendable, (String) obj);
        } else {
            JsonValues.writeValue(obj, appendable, netconfig);
        }
    }

    @Override
    public final void writeJson(Appendable appendable) throws IOException {
        JsonWriters.mapWriter.write(this, appendable, JsonValues.defaultFormat);
    }
}
