package internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Picks the Gson adapter for a field's value: the one for the value's own class, or for the
 * field's declared class when the value is null.
 */
public final class AdapterLookup {
    private AdapterLookup() {
    }

    public static TypeAdapter forValue(Gson gson, Class<?> declared, Object value) {
        Class<?> type = value != null ? value.getClass() : declared;
        return gson.getAdapter(type);
    }

    /** A generic field (a list's token) keeps its declared type's adapter, as Gson's runtime wrapper does. */
    public static TypeAdapter forValue(Gson gson, TypeToken<?> declared, Object value) {
        return value != null && declared.getType() instanceof Class ? gson.getAdapter(value.getClass()) : gson.getAdapter(declared);
    }
}
