/*
 * Runnable that calls the page's scanandgo.publish.alertButtonTapped function in a WebView with
 * the stored argument, passing the script result to an AlertTapCallback bound to the bridge.
 */
package o;

import android.webkit.WebView;

public final class AlertButtonTapTask implements Runnable {
    private WebViewBridge task;
    private WebView view;
    private String argument;

    @Override // java.lang.Runnable
    public final void run() {
        WebViewBridge bridge = this.task;
        WebView webView = this.view;
        String str = this.argument;
        try {
            // The argument is joined in without quotes, so it must already be valid JavaScript,
            // such as a quoted string or a number.
            webView.evaluateJavascript("javascript: scanandgo.publish.alertButtonTapped(" + str + ");", new AlertTapCallback(bridge));
        } catch (Exception e) {
            String tag = bridge.tag;
            e.getMessage();
        }
    }

    public AlertButtonTapTask(WebViewBridge bridge, WebView webView, String str) {
        this.task = bridge;
        this.view = webView;
        this.argument = str;
    }
}
