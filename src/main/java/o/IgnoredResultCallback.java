/*
 * WebView script-result callback that casts the value to String and does nothing more with it or
 * with the bridge.
 */
package o;

import android.webkit.ValueCallback;

public final class IgnoredResultCallback implements ValueCallback {
    private WebViewBridge task;

    public IgnoredResultCallback(WebViewBridge bridge) {
        this.task = bridge;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
