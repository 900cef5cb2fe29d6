/*
 * ValueCallback that receives a WebView script result, casts it to String and does nothing more
 * with it.
 */
package app;

import android.webkit.ValueCallback;

public final class ScriptResultHandler implements ValueCallback {
    private WebMessageHandler tags;

    public ScriptResultHandler(WebMessageHandler handler) {
        this.tags = handler;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
