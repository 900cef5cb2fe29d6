/*
 * Builds a label of the form name@hash for any object. The name is the caller's string if given;
 * otherwise it comes from the object's class. The hash is returned by a static method found
 * through reflection, whose class and method names are rebuilt from ENCODED at run time by decode.
 * Every failure is rethrown unchecked through sneakyThrow.
 */
package o;

public final class IdentityHashFormatter {
    private static byte[] ENCODED = new byte[] {123, 78, -8, 32, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
    public static final int SEED = 17;

    public static final String identityString(Object object, String string) {
        try {
            AnalyticsDatabase_Impl.write(object, "");
            // Anonymous classes have an empty simple name, so their full name is used instead.
            String name = string == null ? object.getClass().isAnonymousClass() ? object.getClass().getName() : object.getClass().getSimpleName() : string;
            int hash;
            try {
                final Object[] className = new Object[1];
                decode((byte) (SEED - 3), (byte) (ENCODED[5] - 1), (byte) (ENCODED[5] - 1), className);
                final Class<?> cls = Class.forName((String) className[0]);
                final Object[] methodName = new Object[1];
                decode((byte) -ENCODED[5], (byte) ENCODED[5], (byte) (ENCODED[5] - 1), methodName);
                hash = (Integer) cls.getMethod((String) methodName[0], Object.class).invoke(null, new Object[]{object});
            } catch (Throwable e) {
                // A reflective invoke wraps the method's own exception, so the cause is rethrown
                // so that callers see the underlying error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // %07x pads to at least seven hex digits, so 255 becomes 00000ff, and a negative hash
            // prints as eight unsigned digits.
            String format = String.format("%07x", new Object[]{hash});
            AnalyticsDatabase_Impl.checkNotNullExpressionValue(format, "");
            return name + '@' + format;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Decodes a string from the ENCODED table into out[0].
    private static void decode(int offset, int start, byte lengthSeed, Object[] out) {
        // Produces lengthSeed * 3 + 16 bytes. The first byte is 106 - start. Each later byte is
        // the previous one minus the next table entry plus 2, reading the table from offset + 5
        // onward. The bytes become chars with a zero high byte.
        int value = 106 - start;
        int length = lengthSeed * 3 + 16;
        final byte[] table = ENCODED;
        int index = offset + 4;
        final byte[] decodedArray = new byte[length];
        int position;
        if (table == null) {
            value = length - index + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            decodedArray[position] = (byte) value;
            if (next == length) {
                out[0] = new String(decodedArray, 0);
                return;
            }
            byte step = table[index];
            position = next;
            value = value - step + 2;
        }
    }

    /**
     * Because the cast to T is erased, any throwable, checked or not, leaves without being
     * declared. The return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
