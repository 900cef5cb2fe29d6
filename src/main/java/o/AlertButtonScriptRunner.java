/*
 * Runs a preorder.publish.alertButtonTapped call inside a WebView, passing the stored string as
 * its argument, and sends the result to a ScriptResultCallback for the bridge.
 */
package o;

import android.webkit.WebView;

public final class AlertButtonScriptRunner implements Runnable {
    private WebBridge owner;
    private WebView webView;
    private String script;
    @Override
    public final void run() {
        WebBridge bridge = this.owner;
        WebView webView = this.webView;
        String str = this.script;
        try {
            // The string is inserted without quoting, so it must already be a valid JavaScript
            // expression. Exceptions are caught, and only their message is read.
            webView.evaluateJavascript("javascript: preorder.publish.alertButtonTapped(" + str + ");", new ScriptResultCallback(bridge));
        } catch (Exception e) {
            String unused = bridge.tag;
            e.getMessage();
        }
    }
    public AlertButtonScriptRunner(WebBridge bridge, WebView webView, String str) {
        this.owner = bridge;
        this.webView = webView;
        this.script = str;
    }
}
