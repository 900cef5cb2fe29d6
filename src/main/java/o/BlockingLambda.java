/*
 * Suspend lambda of arity two that runs a stored block through BlockingBridge.runBlocking, using
 * the availability of the receiver it was created with. A new instance per call carries that
 * receiver.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlockingLambda extends SuspendLambda implements Function2 {
    private int label;
    private Object receiver;
    private Function0 block;

    public BlockingLambda(final Function0 block, final ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.block = block;
    }

    @Override
    public final ContinuationCallback create(final Object receiver, final ContinuationCallback continuationCallback) {
        // Each call gets a fresh instance that shares the block and stores the receiver, leaving
        // this instance untouched.
        final BlockingLambda blockingLambda = new BlockingLambda(this.block, continuationCallback);
        blockingLambda.receiver = receiver;
        return (ContinuationCallback)blockingLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The receiver must be an AvailabilityProvider; a fresh instance is started with Unit as
        // its initial result.
        return ((BlockingLambda)(Object)this.create((AvailabilityProvider)o, (ContinuationCallback)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object runBlocking) {
        try {
            final CoroutineIntrinsics suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
            // A failed earlier result is rethrown instead of running the block.
            if (runBlocking instanceof ResultHolder.Failure) {
                throw ((ResultHolder.Failure)runBlocking).exception;
            }
            // The block's value is returned directly, so this lambda never suspends.
            runBlocking = BlockingBridge.runBlocking(((AvailabilityProvider)this.receiver).getAvailability(), this.block);
            return runBlocking;
        }
        catch (final Throwable thrown) {
            // rethrowUnchecked throws on its own, so this throw is never reached; checked
            // throwables leave without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T)thrown;
    }
}
