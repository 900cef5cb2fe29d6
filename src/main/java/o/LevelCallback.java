/*
 * A WebView evaluation callback that casts the result to String, so a non-string value throws
 * ClassCastException.
 */
package o;

import android.webkit.ValueCallback;

public final class LevelCallback implements ValueCallback {
    private MessageTags tags;

    public LevelCallback(MessageTags tags) {
        this.tags = tags;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // The script result is not used.
        String result = (String) value;
    }
}
