/*
 * Wraps a byte array as a ResourceHolder whose size is its length; get returns the stored array
 * itself, not a copy, and release does nothing.
 */
package app;

import java.util.Objects;

public final class BytesHolder implements ResourceHolder<byte[]> {
    private final byte[] data;

    public BytesHolder(byte[] bytes) {
        // A null array fails here with a NullPointerException rather than later in getSize.
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.data = bytes;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final int getSize() {
        return this.data.length;
    }

    @Override
    public final Object get() {
        return this.data;
    }

    @Override
    public final void release() {
    }
}
