/*
 * Wraps the outcome of an operation as either a value or an error; each constructor sets one and
 * leaves the other null. Equality and hashing compare errors by their string form.
 */
package o;

import java.util.Arrays;

public final class DefaultConversationRepository<V> {
    public final V value;
    final Throwable error;

    public DefaultConversationRepository(V value2) {
        this.value = value2;
        this.error = null;
    }

    public DefaultConversationRepository(Throwable error2) {
        this.error = error2;
        this.value = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultConversationRepository)) {
            return false;
        }
        DefaultConversationRepository other = (DefaultConversationRepository) obj;
        // Equal when this value is non-null and equals the other value, or when both errors are
        // set and have the same string. For example, two separately created
        // IllegalStateException("x") errors compare equal.
        if (this.value != null && this.value.equals(other.value)) {
            return true;
        }
        if (this.error == null || other.error == null || !this.error.toString().equals(other.error.toString())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }
}
