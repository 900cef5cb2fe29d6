/*
 * Wraps one non-null value as an Identifier whose equality, hash and text form all come from that
 * value.
 */
package app;

final class SimpleIdentifier extends Identifier {
    private final Object value;

    /**
     * Rejecting null here lets equals and hashCode call the value's methods without a null check.
     */
    SimpleIdentifier(Object value) {
        java.util.Objects.requireNonNull(value, "Null value");
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Identifier{value=");
        builder.append(value);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            // Any Identifier with an equal value counts as equal, not just another
            // SimpleIdentifier.
            if (object instanceof Identifier) {
                Identifier other = (Identifier) object;
                if (value.equals(other.getValue())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, because the same constant is XORed in for every
        // instance.
        return 0xF4243 ^ value.hashCode();
    }
}
