/*
 * Static byte helpers: a shared empty array, UTF-8 decoding, a success test over a whole array,
 * and interfaces for integer-valued codes and for factories that create them from ints.
 */
package o;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class ServerException {
    /**
     * Shared zero-length array; having no elements, it cannot be changed by callers.
     */
    public static final byte[] EMPTY = new byte[0];

    public interface Code {
        int value();
    }

    public static String toUtf8String(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms are required to support UTF-8, so this branch should not run.
            throw new RuntimeException("UTF-8 not supported?", e);
        }
    }

    public static boolean isSuccess(byte[] bytes) {
        // Checks the whole array, from offset 0 to its length; a null array throws
        // NullPointerException when its length is read.
        return ByteSequenceChecker.check(bytes, 0, bytes.length) == 0;
    }

    public interface Factory<T extends Code> {
        T create(int i);
    }

    // The wrapped buffer is created and discarded.
    static {
        ByteBuffer.wrap(EMPTY);
    }
}
