/*
 * Unchecked exception whose localized message is the toString of the wrapped AvailabilityCallback.
 * Capturing the stack trace is replaced by a routine that builds a class name byte by byte from
 * the static data table, creates a zero-length array of that class and installs it as the stack
 * trace. Any failure in that routine is rethrown unchanged, including checked throwables.
 */
package o;

import java.lang.reflect.Array;

final class isRestrictedUserProfile extends RuntimeException {
    private final AvailabilityCallback delegate;
    private static byte[] data = {};
    public static final int SEED;

    static {
        SEED = 83;
    }

    public isRestrictedUserProfile(AvailabilityCallback availabilityCallback) {
        this.delegate = availabilityCallback;
    }

    @Override // java.lang.Throwable
    public final String getLocalizedMessage() {
        return this.delegate.toString();
    }

    // Decodes a class name from data and replaces the stack trace with an empty array of that type.
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        try {
            byte[] bytes = data;
            // The byte at index 16 sets the starting value, the buffer length (seed × 4 + 27) and
            // the first read offset (seed × 2 + 4). For example, a seed of 1 gives a length of 31
            // and an offset of 6.
            byte seed = (byte) bytes[16];
            byte seedByte = (byte) seed;
            int value = 106 - seed * 3;
            int length = seedByte * 4 + 27;
            int offset = (byte) seedByte * 2 + 4;
            byte[] buffer = new byte[length];
            int lastIndex = length - 1;
            int index;
            if (bytes == null) {
                value = value - lastIndex + 2;
                index = 0;
                offset++;
            } else {
                index = 0;
            }
            // Each later byte is the previous value minus data[offset] plus 2, with the offset
            // moving forward one each time. The loop ends once the last buffer index has been
            // written.
            while (true) {
                buffer[index] = (byte) value;
                if (index == lastIndex) {
                    // new String(buffer, 0) turns each byte into a char whose high byte is 0.
                    setStackTrace((StackTraceElement[]) (Object[]) Array.newInstance(Class.forName(new String(buffer, 0)), 0));
                    return this;
                }
                index++;
                value = value - bytes[offset] + 2;
                offset++;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the type parameter has no effect at run time, so a checked throwable passes
     * through without being declared in a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
