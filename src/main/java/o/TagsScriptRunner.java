/*
 * A Runnable that evaluates a stored JavaScript string in a stored WebView and passes the result
 * to a ScriptResultCallback built from the same tags.
 */
package o;

import android.webkit.WebView;

public final class TagsScriptRunner implements Runnable {

    private MessageTags tags;

    private WebView webView;

    private String script;

    public TagsScriptRunner(MessageTags tags, WebView webView, String script) {
        this.tags = tags;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        // Android WebView calls such as evaluateJavascript belong on the WebView's UI thread.
        this.webView.evaluateJavascript(this.script, new ScriptResultCallback(this.tags));
    }
}
