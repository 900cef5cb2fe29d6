/*
 * Clears the session's busy flag, then passes the session key and the message to the session
 * listener's onResult.
 */
package o;

public final class StoreWriteTask  implements Runnable {
    private StoreSession$1 owner;
    private String message;
    @Override
    public final void run() {
        StoreSession$1 callback = this.owner;
        String str = this.message;
        // Busy is cleared before the listener runs, so the listener sees the session as free.
        StoreSession.stateOf(callback.this$0).busy = false;
        ((StoreListener) StoreSession.listenerOf(callback.this$0)).onResult(StoreSession.keyOf(callback.this$0), str);
    }
    public StoreWriteTask(StoreSession$1 callback, String str) {
        this.owner = callback;
        this.message = str;
    }
}
