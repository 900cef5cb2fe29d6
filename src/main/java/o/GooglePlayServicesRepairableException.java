/*
 * Reports an exception raised in a coroutine context to every CoroutineExceptionHandler that
 * ServiceLoader found when the class loaded, then to the uncaught-exception handler of a thread.
 * That thread is obtained by reflectively calling a static no-argument method whose class and
 * method names are decoded from the byte table. When a handler throws, its error goes to that
 * thread's handler and the loop moves on. Before the final report, a diagnostic built from the
 * context is attached to the exception as suppressed. Any throwable escaping the whole sequence is
 * rethrown unchecked.
 */
package o;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GooglePlayServicesRepairableException {
    /**
     * Source of the decoded class and method names; entry 15 also seeds both decoder calls, so
     * changing any entry changes the names that are looked up.
     */
    private static byte[] encoded = {10, -23, -27, -104, -16, 5, 2, 15, -7, -4, 34, -18, -8, 15, 6, -1, 11,
            -19, 23, 53, -60, 13, -11, 9, 59, -36, -18, -8, 15, 6, -1};
    public static final int write = 229;
    /**
     * Resolved once at class initialization using the handler interface's own class loader; this
     * final list is never reloaded afterwards.
     */
    private static final List<CoroutineExceptionHandler> hazelcastOrSPIServices = onMessageReceive.toList(onMessageReceive.fromIterator(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static void dispatchException(OfferDto$1 context, Throwable exception) {
        try {
            for (CoroutineExceptionHandler handler : hazelcastOrSPIServices) {
                try {
                    // Each handler runs inside its own try, so one failing handler does not stop
                    // the others from being called.
                    handler.handleException(context, exception);
                } catch (Throwable handlerError) {
                    Thread thread;
                    try {
                        // Both seeds come from encoded[15], and the decoder derives its start
                        // value, index and length from them; the decoded text placed in
                        // className[0] names the class to load.
                        byte classSeed = (byte) (encoded[15] + 1);
                        byte classArg = classSeed;
                        Object[] className = new Object[1];
                        write(classSeed, classArg, (byte) classArg, className);
                        Class<?> targetClass = Class.forName((String) className[0]);
                        byte methodSeed = (byte) -encoded[15];
                        byte methodArg = methodSeed;
                        Object[] methodName = new Object[1];
                        write(methodSeed, methodArg, (byte) methodArg, methodName);
                        // The static method is invoked with no arguments and its result is cast to
                        // Thread, so a decoded name that does not resolve fails here and jumps to
                        // the catch below.
                        thread = (Thread) targetClass.getMethod((String) methodName[0], null).invoke(null, null);
                    } catch (Throwable reflectionError) {
                        // A reflective call wraps errors thrown by the target, so the cause is
                        // thrown when present; otherwise the reflection error itself propagates to
                        // the outer catch.
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                    Throwable reported;
                    // If the handler rethrew the same exception, it is reported as is; otherwise
                    // the handler's error is wrapped, and the original is attached as suppressed
                    // so both appear in one report.
                    if (exception == handlerError) {
                        reported = exception;
                    } else {
                        reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                        if (reported != exception) {
                            getItemsTotalPrice.DEFAULT.addSuppressed(reported, exception);
                        }
                    }
                    uncaughtExceptionHandler.uncaughtException(thread, reported);
                }
            }
            Thread thread;
            try {
                // The thread is resolved again in the same way for the final report, independent
                // of any lookups done inside the loop.
                byte classSeed = (byte) (encoded[15] + 1);
                byte classArg = classSeed;
                Object[] className = new Object[1];
                write(classSeed, classArg, (byte) classArg, className);
                Class<?> targetClass = Class.forName((String) className[0]);
                byte methodSeed = (byte) -encoded[15];
                byte methodArg = methodSeed;
                Object[] methodName = new Object[1];
                write(methodSeed, methodArg, (byte) methodArg, methodName);
                thread = (Thread) targetClass.getMethod((String) methodName[0], null).invoke(null, null);
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectionError;
            }
            try {
                setPolicy.write companion = setPolicy.Companion;
                // The context-derived diagnostic is attached as suppressed so the report carries
                // context details; a failure while building or attaching it is captured as a
                // failure result rather than propagated.
                Throwable diagnostic = new isRestrictedUserProfile(context);
                if (exception != diagnostic) {
                    getItemsTotalPrice.DEFAULT.addSuppressed(exception, diagnostic);
                }
                setPolicy.write(Unit.INSTANCE);
            } catch (Throwable failure) {
                setPolicy.write companion = setPolicy.Companion;
                setPolicy.write(new setPolicy.CustomActionResultReceiver(failure));
            }
            // Reached only after every handler has run and both lookups succeeded; the original
            // exception, not a wrapper, goes to the thread's handler.
            thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
        } catch (Throwable thrown) {
            // Anything escaping the steps above, checked throwables included, leaves here
            // undeclared; the throw keyword is never reached because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the encoded table into out[0].
    private static void write(short indexSeed, int valueSeed, short lengthSeed, Object[] out) {
        // The three seeds map linearly to a start value, a table index and a length; for example,
        // seeds of 1 give value 99, index 3 and length 13.
        int value = 106 - valueSeed * 7;
        byte[] table = encoded;
        int index = 15 - indexSeed * 12;
        int length = 16 - lengthSeed * 3;
        // The length must be at least 1: zero fails on the first store into chars, and a negative
        // value fails when the array is allocated.
        byte[] chars = new byte[length];
        int pos = -1;
        int last = length - 1;
        if (table == null) {
            pos = -1;
            value = value - index + 2;
        }
        while (true) {
            pos++;
            // The index is advanced before the table is read, so the first entry consulted is the
            // one just after the start index.
            index++;
            chars[pos] = (byte) value;
            if (pos == last) {
                // The hibyte argument of 0 turns each byte into the char with the same low 8 bits,
                // with no charset involved.
                out[0] = new String(chars, 0);
                return;
            }
            // Each step adds 2 and subtracts the next table entry; value is an int, but only its
            // low byte is kept when stored, so drifting outside byte range does not affect the
            // result.
            value = value - table[index] + 2;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged while callers
        // need not declare it.
        throw (T) thrown;
    }
}
