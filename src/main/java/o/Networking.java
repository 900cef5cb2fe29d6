/*
 * Sets shared static constants, a character table and a numeric key once, in a static initializer
 * that passes any failure to rethrow and throws what it returns.
 */
package o;
import java.nio.ByteBuffer;

public final class Networking implements DeleteAccountResponse {
    public static final byte[] EMPTY_BYTES = {};
    public static final int SIZE_MARKER;
    public static final byte[] EMPTY_KEY;
    public static final int OFFSET_MARKER;
    private static int read;
    private static int write;
    private static char[] encodedChars;
    private static long charKey;
    private ListenerEdgeIdentityRequestIdentity identityRequest;

    static {
        try {
            SIZE_MARKER = 95;
            EMPTY_KEY = new byte[]{};
            OFFSET_MARKER = 116;
            read = 0;
            write = 1;
            // Unpack the character table from its byte-encoded form.
            char[] cs = new char[2239];
            // The bytes are read as ISO-8859-1 and viewed through a big-endian char buffer, so
            // each two bytes form one char of cs.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2239);
            encodedChars = cs;
            charKey = 1178026940590146660L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
