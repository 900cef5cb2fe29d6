/*
 * Runs as a coroutine that owns a message channel. Every channel call is passed straight to the
 * wrapped channel. The cancellation entry points turn their cause into a CancellationException,
 * cancel the wrapped channel with it first, and then cancel this coroutine with the same
 * exception. The delegate is fixed at construction and is exposed to subclasses through
 * getDelegate.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobCancellationException;

/**
 * Coroutine that forwards every channel operation to a wrapped channel.
 */
public class BatchResult<E> extends CoroutineBase<Unit> implements MessageChannel<E> {
    private final MessageChannel<E> delegate;

    protected final MessageChannel<E> getDelegate() {
        return delegate;
    }

    public BatchResult(OfferDto$Context context, MessageChannel<E> channel) {
        super(context, true, true);
        this.delegate = channel;
    }

    @Override
    public final void read(CancellationException cancellationException) {
        Api$AnyClientKey this_ = this;
        // Does nothing once this coroutine is already cancelled, so a second call neither cancels
        // the delegate again nor builds a new exception.
        if (!isCancelled()) {
            Throwable throwable = cancellationException;
            // A null cause is replaced by a JobCancellationException that names this coroutine as
            // its job.
            if (throwable == null) {
                throwable = new JobCancellationException(Api$AnyClientKey.read(this_), null, this_);
            }
            Throwable throwable2 = throwable;
            CancellationException cancellationException2 = Api$AnyClientKey.toCancellationException(
                this_, throwable2, null
            );
            // The wrapped channel is cancelled before this coroutine, and both get the exact same
            // exception object.
            delegate.read(cancellationException2);
            read((Throwable) cancellationException2);
        }
    }

    @Override
    public final void write(Throwable th) {
        CancellationException cancellationException = Api$AnyClientKey.toCancellationException(
            this, th, null
        );
        delegate.read(cancellationException);
        read((Throwable) cancellationException);
    }

    @Override
    public final void cancel() {
        Api$AnyClientKey this_ = this;
        CancellationException cancellationException = Api$AnyClientKey.toCancellationException(
            this_, new JobCancellationException(Api$AnyClientKey.read(this_), null, this_), null
        );
        delegate.read(cancellationException);
        read((Throwable) cancellationException);
    }

    @Override
    public final Object write(Resumable<? super DataBufferResponse<? extends E>> resumable) {
        Object write = delegate.write(resumable);
        SuspendState coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;
        return write;
    }

    @Override
    public final ChannelCursor<E> cursor() {
        return delegate.cursor();
    }

    @Override
    public final Object receive(Resumable<? super E> resumable) {
        return delegate.receive(resumable);
    }

    @Override
    public final void addCloseHandler(Function1<? super Throwable, Unit> function1) {
        delegate.addCloseHandler(function1);
    }

    @Override
    public final boolean isClosed() {
        return delegate.isClosed();
    }

    /**
     * Closing only closes the wrapped channel and does not cancel this coroutine, unlike the three
     * cancellation methods above.
     */
    @Override
    public final boolean close(Throwable th) {
        return delegate.close(th);
    }

    @Override
    public final Object offer(E e) {
        return delegate.offer(e);
    }

    @Override
    public final Object read() {
        return delegate.read();
    }

    @Override
    public final Object write(E e, Resumable<? super Unit> resumable) {
        return delegate.write(e, resumable);
    }
}
