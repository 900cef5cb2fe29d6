/*
 * Holds one shared marker object, compared by identity, and a helper that always throws
 * UnsupportedOperationException.
 */
package app;

public final class Sentinels {
    private static final Object SENTINEL = new Object();

    public static final Object sentinel() {
        return SENTINEL;
    }

    public static final Void fail() {
        throw new UnsupportedOperationException();
    }
}
