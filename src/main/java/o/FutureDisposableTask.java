package o;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the Future of a scheduled runnable in an atomic reference, so that disposal can cancel the
 * work whether it comes before or after scheduling. Two sentinel tasks mark end states: COMPLETED
 * for finished work and INTERRUPTED for disposed work. setFuture installs the real future with
 * compare-and-set unless a sentinel is already there. dispose swaps in INTERRUPTED and cancels
 * whatever future it replaced. In both paths the interrupt flag depends on how runner compares
 * with the result of a method looked up by reflection.
 */
abstract class FutureDisposableTask extends AtomicReference<Future<?>> implements DisposableHandle {
    public static final int FLAG = 147;
    /**
     * A shared sentinel, compared by identity only and never run, that marks the task as finished.
     */
    protected static final FutureTask<Void> COMPLETED = new FutureTask<>(EmptyActions.EMPTY_RUNNABLE, null);
    /**
     * A shared sentinel that marks disposal. It is compared by identity and is never run.
     */
    private static FutureTask<Void> INTERRUPTED;
    private static byte[] encoded;
    /**
     * The thread running the task, if known. It decides whether cancel may interrupt.
     */
    protected Thread runner;
    protected final Runnable runnable;

    static {
        encoded = new byte[]{1, -15, 4, 49, 16, -5, -2, -15, 7, 4, -34, 18, 8, -15, -6, 1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 36, 18, 8, -15, -6, 1};
        INTERRUPTED = new FutureTask<>(EmptyActions.EMPTY_RUNNABLE, null);
    }

    public final void setFuture(Future<?> future) {
        try {
            Future current;
            do {
                current = (Future) get();
                // The work has already finished, so the new future is ignored and left running.
                if (current == COMPLETED) {
                    return;
                }
                // dispose came first, so the late future is cancelled at once instead of stored.
                if (current == INTERRUPTED) {
                    Thread thread = this.runner;
                    boolean interrupt;
                    try {
                        byte seed = (byte) encoded[0];
                        byte lowered = (byte) (seed - 1);
                        Object[] classNameOut = new Object[1];
                        decode(seed, lowered, (byte) lowered, classNameOut);
                        Class<?> cls = Class.forName((String) classNameOut[0]);
                        byte lowered2 = (byte) (encoded[0] - 1);
                        byte seed2 = (byte) encoded[0];
                        Object[] methodNameOut = new Object[1];
                        decode(lowered2, seed2, (byte) seed2, methodNameOut);
                        // Interrupt only when runner is not the object returned by the
                        // reflectively found static no-argument method.
                        interrupt = thread != cls.getMethod((String) methodNameOut[0], null).invoke(null, null);
                    } catch (Throwable e) {
                        // Reflection wraps failures from the invoked method, so the underlying
                        // cause is rethrown when there is one.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    future.cancel(interrupt);
                    return;
                }
            } while (!compareAndSet(current, future));
        } catch (Throwable undeclared) {
            // Rethrows any throwable, including checked ones, without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    FutureDisposableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        try {
            Future future = (Future) get();
            if (future != COMPLETED) {
                FutureTask<Void> futureTask = INTERRUPTED;
                // Only the thread whose compareAndSet wins cancels, so cancel runs at most once. A
                // null future means nothing has been scheduled yet, and the later setFuture will
                // see INTERRUPTED.
                if (future != futureTask && compareAndSet(future, futureTask) && future != null) {
                    Thread thread = this.runner;
                    boolean interrupt;
                    try {
                        byte seed = (byte) encoded[0];
                        byte lowered = (byte) (seed - 1);
                        Object[] classNameOut = new Object[1];
                        decode(seed, lowered, (byte) lowered, classNameOut);
                        Class<?> cls = Class.forName((String) classNameOut[0]);
                        byte lowered2 = (byte) (encoded[0] - 1);
                        byte seed2 = (byte) encoded[0];
                        Object[] methodNameOut = new Object[1];
                        decode(lowered2, seed2, (byte) seed2, methodNameOut);
                        interrupt = thread != cls.getMethod((String) methodNameOut[0], null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    future.cancel(interrupt);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final boolean isDisposed() {
        Future future = (Future) get();
        // Both sentinels count as disposed. A null slot or a real future does not.
        return future == COMPLETED || future == INTERRUPTED;
    }

    /**
     * Builds a string of 16 - 3 * lengthSeed bytes into out[0]. The first byte is seed * 7 + 99.
     * Each later byte adds the next table byte plus 2 to the previous value, reading from index 15
     * - 12 * offsetSeed + 1 onward. The result is truncated to a byte at each store.
     */
    private static void decode(int seed, short offsetSeed, short lengthSeed, Object[] out) {
        byte[] source = encoded;
        int offset = 15 - offsetSeed * 12;
        int value = seed * 7 + 99;
        int length = 16 - lengthSeed * 3;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
            value = value + offset + 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The hibyte constructor maps each byte to a char whose high byte is zero.
                out[0] = new String(decoded, 0);
                return;
            }
            offset++;
            value = value + source[offset] + 2;
            index = nextIndex;
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked throwable escape without a throws
     * clause. The declared return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
