/*
 * Wraps an error handler and its session settings as a Runnable, so the handleError call can be
 * handed to any executor and run later.
 */
package o;

public final class ButtonRunnable implements Runnable {
    public final SessionSettings.ErrorHandler first;
    public final SessionSettings second;

    public ButtonRunnable(SessionSettings.ErrorHandler handler, SessionSettings settings) {
        this.first = handler;
        this.second = settings;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionSettings.ErrorHandler handler = this.first;
        SessionSettings.ErrorType errorType = SessionSettings.ErrorType.SESSION_ERROR_SURFACE_NEEDS_RESET;
        handler.handleError();
    }
}
