/*
 * Runnable that evaluates a given script string in a WebView and sends the result to a
 * ScriptCallback bound to the bridge.
 */
package o;

import android.webkit.WebView;

public final class EvaluateScriptTask implements Runnable {
    private WebViewBridge task;
    private WebView view;
    private String argument;

    @Override // java.lang.Runnable
    public final void run() {
        WebViewBridge bridge = this.task;
        WebView webView = this.view;
        String str = this.argument;
        // Any exception from evaluation is caught here, so running this task never throws to the
        // thread that runs it.
        try {
            webView.evaluateJavascript(str, new ScriptCallback(bridge));
        } catch (Exception e) {
            String tag = bridge.logTag;
            e.getMessage();
        }
    }

    public EvaluateScriptTask(WebViewBridge bridge, WebView webView, String str) {
        this.task = bridge;
        this.view = webView;
        this.argument = str;
    }
}
