/*
 * Orders keys only by the declaration order of their KeyType enum constant, so any two keys of the
 * same type compare equal.
 */
package o;

public abstract class EnumComparableKey implements Comparable {
    public abstract KeyType keyType();

    @Override
    public int compareTo(final Object object) {
        final EnumComparableKey other = (EnumComparableKey)object;
        Checks.notNull(other, "");
        int n = this.keyType().compareTo((Enum)other.keyType());
        return n;
    }
}
