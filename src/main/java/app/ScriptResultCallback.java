/*
 * ValueCallback for a WebView script evaluation that casts the returned value to String and takes
 * no further action.
 */
package app;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback {
    private WebMessageHandler tags;

    public ScriptResultCallback(WebMessageHandler handler) {
        this.tags = handler;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
