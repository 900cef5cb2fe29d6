/*
 * Holds a string together with a StatusCode and the result of resolving it, and provides a static
 * routine that turns an encoded char array into a String. decode first transforms the input with a
 * key derived from the static seed. It then rewrites each character from index 4 on through a
 * reflectively resolved method, and advances a shared DecodeState through a second one. Both
 * Method objects are cached in ReflectionCache under fixed keys, so each lookup runs only on a
 * cache miss. The first four characters only feed the per-character mixing and are dropped from
 * the result.
 */
package o;

import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class StringDecoder {
    public static final int XOR_KEY;
    public static final byte[] EMPTY_BYTES;
    private static long seed;
    public final StatusCode.Resolved resolved;
    private final String value;
    private StatusCode statusCode;
    
    private StringDecoder(final String value, final StatusCode statusCode, final StatusCode.Resolved resolved) {
        this.value = value;
        this.statusCode = statusCode;
        this.resolved = resolved;
    }
    
    /**
     * resolve runs once here, so the resolved field stays fixed for the object's lifetime.
     */
    public static StringDecoder create(final StatusCode statusCode, final String s) {
        return new StringDecoder(s, statusCode, statusCode.resolve(s));
    }
    
    /**
     * Follows the same path as create, with a preset StatusCode and an empty value.
     */
    public static StringDecoder empty() {
        final StatusCode statusCode = AddPayPalAccountResponse.read;
        return new StringDecoder("", statusCode, statusCode.resolve(""));
    }
    
    /**
     * The decoded string comes back through array2[0], so callers must pass an array with at least
     * one slot.
     */
    public static void decode(final int n, final char[] array, final Object[] array2) {
        try {
            final DecodeState decodeState = new DecodeState();
            final char[] transform = DecodeState.transform((long)StringDecoder.seed ^ 0x23866A01B5CF364DL, array, n);
            decodeState.index = 4;
            while (decodeState.index < transform.length) {
                // offset is the position within the payload; for example, index 4 gives 0 and
                // index 9 gives 5.
                decodeState.offset = decodeState.index - 4;
                final int position = decodeState.index;
                // Each character is combined with one of the first four by index modulo 4; for
                // example, index 6 pairs with transform[2].
                final long mixed = transform[decodeState.index] ^ transform[decodeState.index % 4];
                final long offset = decodeState.offset;
                final long currentSeed = StringDecoder.seed;
                char decoded;
                // The per-character transform is resolved reflectively and cached under a fixed key.
                try {
                    final Object[] args = { mixed, offset, currentSeed };
                    Object method = ReflectionCache.methods.get(-1788090673);
                    if (method == null) {
                        final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        final Class<?> owner = (Class<?>) ReflectionCache.loadClass((fraction > 0.0F ? 1
                                : fraction == 0.0F ? 0 : -1) + 3,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                Gravity.getAbsoluteGravity(0, 0) + 153);
                        final byte first = (byte) 1;
                        final byte second = (byte) (first - 1);
                        final Object[] name = new Object[1];
                        decodeName(first, second, second, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1788090673, method);
                    }
                    // The result is unboxed to char, so the resolved method must return a
                    // Character.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // An InvocationTargetException is unwrapped so the invoked method's own
                    // exception is thrown instead of the reflection wrapper.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The decoded char replaces the input in place before the state is advanced.
                transform[position] = decoded;
                // Advances the decode state through a second reflectively resolved method.
                try {
                    // The same DecodeState object is passed as both arguments.
                    final Object[] args = { decodeState, decodeState };
                    Object method = ReflectionCache.methods.get(-537256561);
                    if (method == null) {
                        final Class<?> owner = (Class<?>) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 45,
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                987 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        final byte first = (byte) 0;
                        final byte second = (byte) first;
                        final Object[] name = new Object[1];
                        decodeName(first, second, second, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-537256561, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the first four characters; a transformed array of exactly four characters
            // yields an empty string.
            array2[0] = new String(transform, 4, transform.length - 4);
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves decode unchanged without being declared.
            throw sneakyThrow(t);
        }
    }
    
    // Builds a method name from the byte table and the given offsets.
    private static void decodeName(final int n, final short i, final byte n2, final Object[] array) {
        // The name length is 1 - 3*i, and each later byte is the previous one minus the next table
        // entry, so a one-byte name never reads the table.
        final byte[] extractClassString = (byte[])StringDecoder.EMPTY_BYTES;
        int current = n + 117;
        int position = 3 - n2 * 2;
        final int length = 1 - i * 3;
        final byte[] array2 = new byte[length];
        int n3;
        if (extractClassString == null) {
            current = -current + length;
            n3 = 0;
        }
        else {
            n3 = 0;
        }
        while (true) {
            ++position;
            final int next = n3 + 1;
            array2[n3] = (byte)current;
            if (next == length) {
                // This deprecated constructor turns each byte into a char whose high byte is 0.
                array[0] = new String(array2, 0);
                return;
            }
            current = -extractClassString[position] + current;
            n3 = next;
        }
    }
    
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged whatever
        // its type; the return type only lets callers write throw.
        throw (T) thrown;
    }
    
    static {
        XOR_KEY = 166;
        StringDecoder.seed = -3897879514939010294L;
        EMPTY_BYTES = new byte[0];
    }
}
