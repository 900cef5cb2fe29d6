package o;

/**
 * Snapshot of the state of the camera together with any associated error.
 */
public abstract class StateSnapshot {

    /**
     * Returns the {@link State} of the camera device.
     */
    public abstract State getState();

    /**
     * Returns information about the current error.
     */
    public abstract ErrorInfo getError();

    /**
     * Information about an error which occurred relating to the camera.
     */
    public abstract static class ErrorInfo {
        /**
         * Returns the error code.
         */
        public abstract int getCode();

        /** Returns the cause of the error. */
        public abstract Throwable getCause();
    }

    /**
     * The state of a camera device.
     */
    public enum State {
        /**
         * Constants are listed in lifecycle order, so reordering them changes ordinal() and
         * compareTo results.
         */
        PENDING_OPEN,
        OPENING,
        OPEN,
        CLOSING,
        CLOSED
    }
}
