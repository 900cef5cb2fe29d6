/*
 * An event made of a string key and a parameter map. Only the map goes through checkParameter, and
 * the map is stored as passed.
 */
package o;

import java.util.Map;

public final class KeyedParams implements KeyedEvent {
    private final String key;
    public final Map<String, Object> params;

    public KeyedParams(String str, Map<String, ? extends Object> map) {
        Checks.checkParameter(map, "");
        this.key = str;
        this.params = (Map<String, Object>) map;
    }

    @Override
    public final String getKey() {
        return this.key;
    }
}
