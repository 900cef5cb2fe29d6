package o;

import android.webkit.ValueCallback;

public final class ValueCallbackAdapter implements ValueCallback {

    private CacheWriteTask task;

    public ValueCallbackAdapter(CacheWriteTask task) {
        this.task = task;
    }

    /**
     * A value that is not a String fails with ClassCastException, while null passes the cast.
     */
    @Override
    public final void onReceiveValue(Object obj) {
        // The received value is only cast to a String.
        String value = (String) obj;
    }
}
