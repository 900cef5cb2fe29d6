package o;

import android.webkit.ValueCallback;

/**
 * Callback for a WebView script. It is invoked on the UI thread once evaluation finishes.
 */
public final class TagCallback implements ValueCallback {
    private MessageTags tags;

    public TagCallback(MessageTags tags) {
        this.tags = tags;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // The script result is not used.
        String result = (String) value;
    }
}
