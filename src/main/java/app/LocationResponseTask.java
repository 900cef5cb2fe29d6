/*
 * Runnable that sends a latitude and longitude to the web page by calling
 * preorder.publish.responseLocation in the WebView, with LocationResponseCallback receiving the
 * script result.
 */
package app;

import android.webkit.WebView;

public final class LocationResponseTask implements Runnable {
    private WebMessageHandler tags;
    private WebView view;

    private String longitude;
    private String latitude;

    public LocationResponseTask(WebMessageHandler handler, WebView webView, String latitude, String longitude) {
        this.tags = handler;
        this.view = webView;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        WebMessageHandler handler = this.tags;
        WebView webView = this.view;
        String latitude = this.latitude;
        String longitude = this.longitude;
        try {
            // Both values are placed in the JSON object as quoted strings exactly as given, and
            // any Exception thrown here is caught and dropped.
            webView.evaluateJavascript("javascript: preorder.publish.responseLocation({\"latitude\":\"" + latitude + "\",\"longitude\":\"" + longitude + "\"});", new LocationResponseCallback(handler));
        } catch (Exception e) {
            String tag = handler.tag;
            e.getMessage();
        }
    }
}
