/*
 * Runs one JavaScript call in the given WebView that invokes the page's becomeActive hook, and
 * hands the script result to a BecomeActiveCallback built around the controller.
 */
package app;

import android.webkit.WebView;

public final class BecomeActiveRunnable implements Runnable {
    private WebViewController controller;
    private WebView webView;

    public BecomeActiveRunnable(WebViewController webViewController, WebView webView) {
        this.controller = webViewController;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // evaluateJavascript delivers its result asynchronously, so run returns before the
        // callback fires.
        this.webView.evaluateJavascript("javascript: preorder.publish.webview.becomeActive();", new BecomeActiveCallback(this.controller));
    }
}
