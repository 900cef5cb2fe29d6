/*
 * Wraps a non-null type string that compares and hashes case-insensitively by lowercasing. It
 * prints as the raw string and serializes to JSON as an escaped string in double quotes. The
 * constructor rejects null with IllegalArgumentException, so every instance has a value to
 * lowercase.
 */
package o;

import java.io.Serializable;

public final class BPmeCreateOrUpdateUserConsent implements JsonSerializable, Serializable {

    private final String value;

    static {
        new BPmeCreateOrUpdateUserConsent("JOSE");
        new BPmeCreateOrUpdateUserConsent("JOSE+JSON");
        new BPmeCreateOrUpdateUserConsent("JWT");
    }

    public BPmeCreateOrUpdateUserConsent(String value) {

        if (value == null) {
            throw new IllegalArgumentException("The object type must not be null");
        }
        this.value = value;
    }

    public int hashCode() {
        // Lowercasing here matches equals, so JWT and jwt are equal and produce the same hash.
        return this.value.toLowerCase().hashCode();
    }

    public boolean equals(Object object) {
        return (object instanceof BPmeCreateOrUpdateUserConsent) && this.value.toLowerCase().equals(((BPmeCreateOrUpdateUserConsent) object).value.toLowerCase());
    }

    public String toString() {
        return this.value;
    }

    @Override
    public String toJson() {
        // Escapes the value before wrapping it in quote characters, so quotes inside the value
        // cannot end the JSON string early.
        return '\"' + JsonEscaper.escape(this.value) + '\"';
    }
}
