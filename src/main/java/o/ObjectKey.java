/*
 * Wraps a non-null object as a key. Equality and hash code are delegated to the wrapped object,
 * and the digest is fed the bytes of its toString in the interface's CHARSET.
 */
package o;

import java.security.MessageDigest;

public final class ObjectKey implements Util {
    private final Object object;

    public ObjectKey(Object object) {
        // Because null is rejected here, equals, hashCode and updateDigest can dereference object
        // without checking it.
        java.util.Objects.requireNonNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ObjectKey{object=");
        sb.append(this.object);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) o).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest is built from toString rather than from equals, so objects with the same
        // string form feed identical bytes into it.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }
}
