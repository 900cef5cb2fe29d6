/*
 * Contract for finding a string by enum key and language, plus a name.
 */
package o;

public interface Keyed<E extends Enum<?>> {
    String lookup(E key, String language);

    String getName();
}
