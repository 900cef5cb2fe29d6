/*
 * Wraps a non-null string key as a value object whose equality and hash code both come from the
 * string alone.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class OpaqueKey {
    private final String key;

    public OpaqueKey(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another OpaqueKey can be equal; null or any other type returns false.
        if (!(obj instanceof OpaqueKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.key, ((OpaqueKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "OpaqueKey(key=" + this.key + ')';
    }
}
