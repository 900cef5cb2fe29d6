/*
 * Pairs an id string with an attribute map held in final fields; the one-argument constructor
 * leaves the map null.
 */
package o;

import java.util.Map;

public final class AccountIdentifier {
    private final String id;
    private final Map<String, String> attributes;

    public AccountIdentifier(String str) {
        this(str, null);
    }

    public AccountIdentifier(String str, Map<String, String> map) {
        this.id = str;
        this.attributes = map;
    }
}
