/*
 * Passes a JWT string into a page loaded in a WebView. It does this by evaluating a script call
 * that carries the value as a single-quoted literal. The script's result goes to a callback bound
 * to the bridge.
 */
package core;

import android.webkit.WebView;

public final class JwtPublishTask implements Runnable {
    private JwtWebBridge bridge;
    private WebView webView;
    private String jwt;

    @Override
    public final void run() {
        JwtWebBridge task = this.bridge;
        WebView webView = this.webView;
        String string = this.jwt;
        try {
            // Escape the value so it stays inside the script's string literal
            String escaped = String.valueOf(string).replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // Example: the value ab'c becomes javascript: scanandgo.publish.responseJwt('ab\'c');.
            // A null value becomes the text null, because String.valueOf is used.
            String string2 = "javascript: scanandgo.publish.responseJwt('" + escaped + "');";
            // Post this task to the WebView's own thread, since evaluateJavascript has to run
            // there.
            webView.evaluateJavascript(string2, new JwtResponseCallback(task));
        } catch (Exception ex) {
            final StringBuilder sb = new StringBuilder();
            sb.append(task.logTag);
            sb.append(ex.getMessage());
        }
    }

    public JwtPublishTask(JwtWebBridge task, WebView webView, String string) {
        this.bridge = task;
        this.webView = webView;
        this.jwt = string;
    }
}
