/*
 * Immutable pair of doubles with a label; the constructor taking a byte only forwards to the
 * private one.
 */
package o;

public final class CompositionBounds {
    final double first;
    final String label;
    final double second;

    private CompositionBounds(double d, double d2, String str) {
        this.first = d;
        this.second = d2;
        this.label = str;
    }

    CompositionBounds(double d, double d2, String str, byte b) {
        this(d, d2, str);
    }

    /**
     * Mutable holder for the same three values, with no logic of its own.
     */
    public static final class Builder {
        double second;
        String label;
        double first;
    }
}
