package app;

import android.webkit.WebView;

/**
 * A web page screen as BraintreeDeviceDataCallback answers it: its web view and the page's JavaScript bridge. Written
 * from the callback's calls; nothing in the tree creates one (the Scan &amp; Go page, o.ScanAndGoFragment, asks
 * Braintree for no device data).
 */
public final class WebViewScreen {
    private final WebView webView;
    private final JsBridge jsBridge;

    public WebViewScreen(WebView webView, JsBridge jsBridge) {
        this.webView = webView;
        this.jsBridge = jsBridge;
    }

    public static JsBridge getJsBridge(WebViewScreen screen) {
        return screen.jsBridge;
    }

    public static WebView getWebView(WebViewScreen screen) {
        return screen.webView;
    }

    /** Hands the device data to the screen's page (BraintreeDeviceDataCallback reads the screen as {@code this$0}). */
    public static final class DeviceDataWriter {
        public final WebViewScreen this$0;

        public DeviceDataWriter(WebViewScreen screen) {
            this$0 = screen;
        }
    }
}
