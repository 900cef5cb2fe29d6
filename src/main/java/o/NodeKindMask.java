/*
 * Wraps an int mask as a value: two instances are equal exactly when their masks match, and the
 * hash and the text, such as "NodeKind(mask=5)", come from the mask alone.
 */
package o;

public final class NodeKindMask<T> {
    private int mask;

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof NodeKindMask)) {
            return false;
        }
        return this.mask == ((NodeKindMask)o).mask;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mask);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("NodeKind(mask=").append(this.mask).append(')').toString();
    }
}
