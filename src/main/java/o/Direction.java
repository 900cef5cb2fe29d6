/*
 * Three directions whose toString returns the constructor label rather than the constant name.
 */
package o;

public enum Direction {
    IN("in"),
    OUT("out"),
    INV("");

    private final String label;

    Direction(String str) {
        this.label = str;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
