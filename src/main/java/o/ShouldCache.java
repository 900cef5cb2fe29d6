/*
 * Receives a string and, when it is non-empty, posts a JavaScript call to the bridge's WebView.
 * The call publishes the string as the value for key CLIENT_METADATA_ID. An empty string does
 * nothing.
 */
package o;

import android.webkit.WebView;
import org.json.JSONObject;

public final class ShouldCache implements StringCallback {
    private WebViewBridge.MetadataCallback bridge;

    @Override
    public final void write(String str) {
        WebViewBridge.MetadataCallback callback = this.bridge;
        if (!str.isEmpty()) {
            AsyncRequestQueue$CachePutTask task = WebViewBridge.accessTask(callback.outer);
            WebView webView = WebViewBridge.accessWebView(callback.outer);
            // Quoted and escaped as a JavaScript string literal.
            String quoted = JSONObject.quote(str);
            StringBuilder script = new StringBuilder();
            // For input abc the script reads, apart from its line breaks, javascript:
            // scanandgo.publish.responseBraintree({"key":"CLIENT_METADATA_ID","value":"abc"}).
            script.append("javascript: scanandgo.publish.responseBraintree({\n\"key\":\"CLIENT_METADATA_ID\",\n\"value\":");
            script.append(quoted);
            script.append("})");
            String scriptText = script.toString();
            // WebView.post queues the CacheDispatcher on the view's UI thread, so the script runs
            // later there rather than inside this call.
            webView.post(new CacheDispatcher(task, webView, scriptText));
            String text = task.text;
        }
    }

    public ShouldCache(WebViewBridge.MetadataCallback callback) {
        this.bridge = callback;
    }
}
