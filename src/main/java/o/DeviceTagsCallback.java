/*
 * Accepts a value through Android's ValueCallback and casts it to String.
 */
package o;

import android.webkit.ValueCallback;

public final class DeviceTagsCallback implements ValueCallback {
    private ScriptHost tags;

    public DeviceTagsCallback(ScriptHost tags) {
        this.tags = tags;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // A value that is not a String throws ClassCastException here.
        String str = (String) obj;
    }
}
