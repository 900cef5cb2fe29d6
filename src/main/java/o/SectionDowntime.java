/*
 * Converts a JsonTree into a value of the requested reflective Type; it may throw Gson's
 * JsonParseException.
 */
package o;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface SectionDowntime {
    <T> T fromJson(final JsonTree json, final Type type) throws JsonParseException;
}
