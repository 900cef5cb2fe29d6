/*
 * Value type around a single int: equality, hash code and string form all depend only on value, so
 * equal values compare equal.
 */
package o;

public final class ProcessResult {
    private int value;

    @Override
    public final boolean equals(Object obj) {
        int i = this.value;
        if (!(obj instanceof ProcessResult)) {
            return false;
        }
        return i == ((ProcessResult) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ProcessResult(value=" + this.value + ')';
    }
}
