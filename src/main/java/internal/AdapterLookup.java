package internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Picks the Gson adapter for a field's value: the one for the value's own class, or for the
 * field's declared class when the value is null.
 */
final class AdapterLookup {
    private AdapterLookup() {
    }

    static TypeAdapter forValue(Gson gson, Class<?> declared, Object value) {
        Class<?> type = value != null ? value.getClass() : declared;
        return gson.getAdapter(type);
    }
}
