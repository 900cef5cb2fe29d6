/*
 * Holds global hooks and routes errors that cannot be delivered anywhere else. Sources,
 * subscribing observers and scheduled runnables pass through their hook when one is set, and come
 * back unchanged when it is not. Each hook is read once from its volatile field into a local, so a
 * concurrent change cannot clear it between the null check and the call. onError wraps unfamiliar
 * error types, offers the error to the handler, and falls back to printing it and handing it to
 * the current thread's uncaught exception handler through reportUncaught.
 */
package o;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import java.util.Objects;

public final class EligibilityLimiter {

    /**
     * Table read by decode: its entries are added as deltas to build each character, and
     * reportUncaught takes both of its seeds from the entry at position 15.
     */
    private static byte[] ENCODED = {75, -99, 70, -35, 16, -5, -2, -15, 7, 4, -34, 18, 8, -15, -6, 1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 36, 18, 8, -15, -6, 1};
    public static final int KEY;
    /**
     * The hook fields are volatile so a hook installed on one thread is seen by readers on any
     * other.
     */
    private static volatile HookFunction<? super ValueSource, ? extends ValueSource> valueHook;
    private static volatile ErrorConsumer<? super Throwable> errorHandler;
    private static volatile HookSupplier<? super ValueSource, ? super ObserverType, ? extends ObserverType> subscribeHook;
    private static volatile HookFunction<? super Runnable, ? extends Runnable> runnableHook;

    static {
        KEY = 247;
    }

    /**
     * A null error is replaced by a created exception. The six listed types pass through as they
     * are, and any other error is wrapped, so an IOException reaches the handler as an
     * UndeliverableException whose cause is that IOException.
     */
    public static void onError(Throwable error) {
        ErrorConsumer<? super Throwable> errorConsumer = errorHandler;
        if (error == null) {
            error = ExceptionUtils.create("onError called with a null Throwable.");
        } else if (!(error instanceof OnErrorNotImplementedException) && !(error instanceof MissingBackpressureException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException)) {
            error = new UndeliverableException(error);
        }
        if (errorConsumer != null) {
            try {
                errorConsumer.accept(error);
                // The early return only happens when the handler succeeds. If the handler throws,
                // its own error is printed and reported first, and then the original error is also
                // printed and reported below.
                return;
            } catch (Throwable handlerError) {
                handlerError.printStackTrace();
                reportUncaught(handlerError);
            }
        }
        // Reached when no handler is set or the handler failed.
        error.printStackTrace();
        reportUncaught(error);
    }

    // Resolves the thread reflectively and hands the error to its uncaught exception handler.
    private static void reportUncaught(Throwable error) {
        Thread thread;
        try {
            // Method.invoke wraps anything the target throws in an exception whose cause is the
            // real error, so the cause is rethrown when present and the lookup error itself
            // otherwise.
            try {
                Object[] decoded = new Object[1];
                // The two lookups differ only in their seed: one less than ENCODED[15] for the
                // class name, and ENCODED[15] itself for the method name.
                byte seed = (byte) (ENCODED[15] - 1);
                decode(seed, seed, seed, decoded);
                Class<?> ownerClass = Class.forName((String) decoded[0]);
                decoded = new Object[1];
                seed = ENCODED[15];
                decode(seed, seed, seed, decoded);
                // Invoked as a static method with no arguments, and the result is cast to Thread.
                thread = (Thread) ownerClass.getMethod((String) decoded[0], null).invoke(null, null);
            } catch (Throwable lookupError) {
                Throwable cause = lookupError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw lookupError;
            }
            thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
        } catch (Throwable caught) {
            // rethrowUnchecked never returns normally; the leading throw only satisfies the
            // compiler, and a checked Throwable leaves without being declared.
            throw rethrowUnchecked(caught);
        }
    }

    /**
     * A null runnable fails fast with NullPointerException before any hook runs.
     */
    public static Runnable onSchedule(Runnable runnable) {
        Objects.requireNonNull(runnable, "run is null");
        HookFunction<? super Runnable, ? extends Runnable> hookFunction = runnableHook;
        if (hookFunction == null) {
            return runnable;
        }
        return (Runnable) applyHook(hookFunction, runnable);
    }

    /**
     * When a subscribe hook is set, its result replaces the observer; otherwise the observer is
     * returned untouched.
     */
    public static <T> ObserverType<? super T> onSubscribe(ValueSource<T> currency, ObserverType<? super T> observer) {
        HookSupplier<? super ValueSource, ? super ObserverType, ? extends ObserverType> hookSupplier = subscribeHook;
        if (hookSupplier != null) {
            return (ObserverType) callHook(hookSupplier);
        }
        return observer;
    }

    public static <T> ValueSource<T> onAssembly(ValueSource<T> currency) {
        HookFunction<? super ValueSource, ? extends ValueSource> hookFunction = valueHook;
        return hookFunction == null ? currency : (ValueSource) applyHook(hookFunction, currency);
    }

    /**
     * Any Throwable from the hook, checked ones included, is rethrown through ExceptionUtils.wrap,
     * so callers see no checked exceptions.
     */
    private static <T, R> R applyHook(HookFunction<T, R> hookFunction, T value) {
        try {
            return (R) hookFunction.apply(value);
        } catch (Throwable error) {
            throw ExceptionUtils.wrap(error);
        }
    }

    private static <T, U, R> R callHook(HookSupplier<T, U, R> hookSupplier) {
        try {
            return hookSupplier.get();
        } catch (Throwable error) {
            throw ExceptionUtils.wrap(error);
        }
    }

    // Rebuilds a string from ENCODED, each byte shifting the previous character.
    private static void decode(short indexSeed, short lengthSeed, short valueSeed, Object[] result) {
        // The start index, output length and first character all fall as the seed grows: index
        // drops by 12, length by 3 and the start value by 7 for each unit of seed.
        int index = 16 - (indexSeed * 12);
        int length = 16 - (lengthSeed * 3);
        byte[] table = ENCODED;
        int value = 106 - (valueSeed * 7);
        byte[] chars = new byte[length];
        int position;
        if (table == null) {
            index++;
            value = length + value + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // The character is written before the end check, so exactly length characters are
            // produced from length minus one table entries.
            chars[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor sets the high byte of each char to zero, so every byte
                // maps to a char from 0 to 255.
                result[0] = new String(chars, 0);
                return;
            }
            byte delta = table[index];
            index++;
            // Each next character is the previous one plus the delta plus 2; for example, 100 with
            // delta -3 gives 99. The sum is kept as an int and truncated to a byte when it is
            // stored.
            value = value + delta + 2;
            position = next;
        }
    }

    /**
     * The cast to T is erased at runtime, so the Throwable is thrown unchanged, and the
     * RuntimeException return type lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
