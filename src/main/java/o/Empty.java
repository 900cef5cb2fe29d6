/*
 * Holds one value and prints it as Empty[value].
 */
package o;

final class Empty {
    public final Object value;

    public Empty(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "Empty[" + this.value + ']';
    }
}
