/*
 * Wraps a resume callback so that it reports a fixed availability callback as its context and
 * forwards every resume to the wrapped target. As a call frame, it links to the target only when
 * the target is itself a frame, and it never supplies a stack trace element.
 */
package app;

final class ContextBoundCallback<T> implements ResumeCallback<T>, CallFrame {
    private final ResumeCallback<T> delegate;
    private final AvailabilityCallback callback;

    public ContextBoundCallback(ResumeCallback<? super T> target, AvailabilityCallback availabilityCallback) {
        this.delegate = (ResumeCallback<T>) target;
        this.callback = availabilityCallback;
    }

    @Override
    public final AvailabilityCallback getContext() {
        return this.callback;
    }

    @Override
    public final CallFrame callerFrame() {
        ResumeCallback<T> target = this.delegate;
        if (!(target instanceof CallFrame)) {
            target = null;
        }
        return (CallFrame) target;
    }

    @Override
    public final StackTraceElement stackTraceElement() {
        return null;
    }

    @Override
    public final void resume(Object obj) {
        this.delegate.resume(obj);
    }
}
