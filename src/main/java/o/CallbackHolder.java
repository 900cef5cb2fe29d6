package o;

/**
 * Holds the callback that {@link OverflowMenuRunnable} posts a result to.
 */
public class CallbackHolder {
    public Callback callback;

    /** Takes a result; {@link OverflowMenuRunnable} hands it one. */
    public interface Callback {
        void onResult(CallbackResult result);
    }
}
