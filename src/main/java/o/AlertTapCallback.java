package o;

import android.webkit.ValueCallback;

/** The web app's answer to `scanandgo.publish.alertButtonTapped`; the bridge reads nothing from it. */
public final class AlertTapCallback implements ValueCallback<String> {
    private final WebViewBridge bridge;

    public AlertTapCallback(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onReceiveValue(String value) {
    }
}
