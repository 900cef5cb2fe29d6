/*
 * Looks up a class and method by names decoded from a byte table, calls that static method, and
 * unparks the thread from currentThread() when the call returns another object. The table is
 * filled in the static initialiser, so decode can read it before verify runs. Dispatch hands tasks
 * to a shared delayed executor.
 */
package o;

import java.util.concurrent.locks.LockSupport;

import kotlin.Unit;

public abstract class SignatureChecker extends PackageVerificationResult {

    // Encoded table that decode() reads names from.
    private static byte[] ENCODED;
    public static final int MAX = 50;

    static {
        initEncoded();
    }

    protected final void verify() {
        try {
            Thread thread = currentThread();
            Unit unit;
            Object current;
            try {
                // The decode seeds all come from one table entry, so the class and method names
                // change if that entry changes.
                byte first = (byte) -ENCODED[15];
                byte second = (byte) first;
                Object[] classNameOut = new Object[1];
                decode(first, second, (byte) (second - 1), classNameOut);
                Class<?> targetClass = Class.forName((String) classNameOut[0]);
                byte third = (byte) (ENCODED[15] + 1);
                byte fourth = (byte) -ENCODED[15];
                Object[] methodNameOut = new Object[1];
                decode(third, (byte) third, fourth, methodNameOut);
                String methodName = (String) methodNameOut[0];
                unit = null;
                // Called with no arguments and no receiver, so the method must be static and take
                // no parameters.
                current = targetClass.getMethod(methodName, null).invoke(null, null);
            } catch (Throwable e) {
                // A reflective call wraps failures; rethrowing the cause surfaces the method's own
                // exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The unit variable is always null here, so this unparks only when the returned object
            // is not the thread and BlockingServiceConnection.instance is null.
            if (current != thread
                    && (BlockingServiceConnection.instance != null ? Unit.INSTANCE : unit) == null) {
                LockSupport.unpark(thread);
            }
        } catch (Throwable undeclared) {
            // Rethrows any throwable, checked ones included, without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from ENCODED and stores it in out[0].
    private static void decode(byte seed, int lengthSeed, int offsetSeed, Object[] out) {
        byte[] table = ENCODED;
        // Each character is the previous one minus a table entry plus 2, starting from seed * 7 +
        // 99.
        int value = seed * 7 + 99;
        int index = 16 - offsetSeed * 12;
        // Length grows by 3 per seed unit; a seed of 0 gives 13 characters.
        int length = lengthSeed * 3 + 13;
        byte[] chars = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            int step = index;
            position = 0;
            index++;
            value = value - step + 2;
        } else {
            position = 0;
        }
        while (true) {
            // The value is stored before the end test, so exactly length characters are written.
            chars[position] = (byte) value;
            if (position == last) {
                // Each byte becomes one character with a zero high byte.
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            byte delta = table[index];
            index++;
            value = value - delta + 2;
        }
    }

    private static void initEncoded() {
        ENCODED = new byte[]{30, 14, 106, 125, -16, 5, 2, 15, -7, -4, 34, -18, -8, 15, 6, -1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -36, -18, -8, 15, 6, -1};
    }

    protected void dispatch(long time, PackageSignatureVerifier.Task task) {
        // Schedules the task at the given time on the shared executor.
        DelayedExecutor.INSTANCE.schedule(time, task);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Supplies the thread that verify compares against and may unpark.
     */
    protected abstract Thread currentThread();
}
