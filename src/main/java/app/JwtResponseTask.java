/*
 * Runnable that passes a signed-in account's ID token to the web page by calling
 * preorder.publish.responseJwt in the WebView, with JwtResponseCallback receiving the script
 * result.
 */
package app;

import android.webkit.WebView;

public final class JwtResponseTask implements Runnable {
    private WebMessageHandler tags;
    private AccountResult response;
    private WebView view;

    public JwtResponseTask(WebMessageHandler handler, WebView webView, AccountResult result) {
        this.tags = handler;
        this.view = webView;
        this.response = result;
    }

    @Override
    public final void run() {
        WebMessageHandler handler = this.tags;
        WebView webView = this.view;
        AccountResult result = this.response;
        try {
            // result.value must be a SignedInAccount; a failed cast or any other Exception is
            // caught below and dropped.
            webView.evaluateJavascript("javascript: preorder.publish.responseJwt('" + ((SignedInAccount) result.value).getIdToken() + "');", new JwtResponseCallback(handler));
            String tag = handler.tag;
            ((SignedInAccount) result.value).getIdToken();
        } catch (Exception e) {
            String tag = handler.tag;
            e.getMessage();
        }
    }
}
