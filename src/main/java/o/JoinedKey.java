/*
 * Pairs two objects into one value that can serve as a map key, with equality and hashing over
 * both parts in order.
 */
package o;

public final class JoinedKey {
    private final Object first;
    private final Object second;

    public JoinedKey(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int hashCode() {
        return (hashPart(first) * 31)
                + hashPart(second);
    }

    /**
     * An enum adds its ordinal, because Enum.hashCode is identity-based; null adds 0. Example:
     * (null, an enum with ordinal 2) hashes to 0*31+2 = 2.
     */
    private static int hashPart(Object value) {
        if (value instanceof Enum)
            return ((Enum<?>) value).ordinal();

        return (value != null) ? value.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof JoinedKey))
            return false;

        JoinedKey data = (JoinedKey) other;

        // The parts are compared position by position, so swapping first and second gives an
        // unequal key.
        if (!AnalyticsDatabase_Impl.areEqual(first, data.first))
            return false;
        return AnalyticsDatabase_Impl.areEqual(second, data.second);
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + first + ", right=" + second + ')';
    }
}
