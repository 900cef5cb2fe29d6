package o;

import java.util.concurrent.CancellationException;

public final class ChannelCancellation {

    /**
     * Cancels the channel; a non-null cause that is not already a
     * CancellationException is wrapped in one.
     */
    public static final void cancelConsumed(ConsumableChannel<?> channel, Throwable cause) {
        CancellationException exception;
        if (cause != null) {
            exception = cause instanceof CancellationException ? (CancellationException) cause : null;
            if (exception == null) {
                exception = new CancellationException("Channel was consumed, consumer had failed");
                // The original failure stays reachable through getCause().
                exception.initCause(cause);
            }
        } else {
            exception = null;
        }
        // Also reached with a null cause, in which case cancel receives null.
        channel.cancel(exception);
    }
}
