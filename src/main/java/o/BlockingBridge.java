/*
 * Runs a block synchronously on the calling thread while tied to the completion of a handle bound
 * from the given callback, and turns thread interruption into cancellation.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BlockingBridge {
    static final <T> T runBlocking(final AvailabilityCallback availabilityCallback, final Function0<? extends T> function0) throws Throwable {
        try {
            // Lets the InterruptedException handler below compile.
            if (false) {
                throw (InterruptedException) null;
            }
            final BlockingContinuation blockingContinuation = new BlockingContinuation(ContextBinder.bind(availabilityCallback));
            // Registers the continuation itself as the completion handler and keeps the returned
            // disposable so dispose() can detach it afterwards.
            blockingContinuation.disposable = blockingContinuation.handle.invokeOnCompletion(true, true, (Function1)blockingContinuation);
            // State 0 is claimed by a compareAndSet that keeps it at 0, and a lost race loops to
            // re-read; states 2 and 3 go straight to the block; any other value goes to
            // checkState.
            while (true) {
                final int state = blockingContinuation._state;
                if (state != 0) {
                    if (state != 2 && state != 3) {
                        BlockingContinuation.checkState(state);
                        // Only reached if checkState returns, which marks this path as one that
                        // never completes normally.
                        throw new KotlinNothingValueException();
                    }
                } else if (!BlockingContinuation.STATE_UPDATER.compareAndSet(blockingContinuation, state, 0)) {
                    continue;
                }
                try {
                    return function0.invoke();
                }
                finally {
                    // Disposal runs whether the block returns or throws, so the handler never
                    // outlives the call.
                    blockingContinuation.dispose();
                }
            }
        }
        catch (final InterruptedException e) {
            // The interruption is kept as the cause of the CancellationException.
            throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
        }
    }
}
