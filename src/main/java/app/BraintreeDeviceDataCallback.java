/*
 * Receives a device data string, extracts its correlation and device session ids through
 * DeviceIds, and builds a javascript: URL. That URL calls a page function with a DEVICE_DATA key
 * and a value string holding both ids plus a fixed fraud merchant field. The script, the WebView,
 * the screen's JsBridge and the function name go to a WebViewScriptRunner, which is posted to the
 * WebView rather than run on the calling thread.
 */
package app;

import android.webkit.WebView;

import o.AnalyticsDatabase_Impl;

public final class BraintreeDeviceDataCallback implements DeviceDataListener {
    private WebViewScreen.DeviceDataWriter writer;
    public BraintreeDeviceDataCallback(WebViewScreen.DeviceDataWriter writer) {
        this.writer = writer;
    }

    @Override
    public final void onDeviceData(String deviceData) {
        WebViewScreen.DeviceDataWriter writer = this.writer;
        // A null payload is dropped, so the page gets no response at all.
        if (deviceData != null) {
            JsBridge bridge = WebViewScreen.getJsBridge(writer.this$0);
            WebView webView = WebViewScreen.getWebView(writer.this$0);
            AnalyticsDatabase_Impl.write(webView, "");
            DeviceIds correlationIds = DeviceIds.INSTANCE;
            String correlationId = DeviceIds.correlationId(deviceData);
            // Each id is wrapped in single quotes so that it can sit inside the double-quoted
            // value string. For example, an id of abc yields 'correlation_id':'abc' in the value.
            StringBuilder quotedCorrelationId = new StringBuilder("'");
            quotedCorrelationId.append(correlationId);
            quotedCorrelationId.append("'");
            DeviceIds sessionIds = DeviceIds.INSTANCE;
            String deviceSessionId = DeviceIds.deviceSessionId(deviceData);
            StringBuilder quotedSessionId = new StringBuilder("'");
            quotedSessionId.append(deviceSessionId);
            quotedSessionId.append("'");
            // Hands the device data to the page's JavaScript callback.
            StringBuilder script = new StringBuilder("javascript: ");
            StringBuilder call = new StringBuilder();
            call.append("scanandgo.publish.responseBraintree");
            call.append("({\n");
            call.append("\"key\"");
            call.append(":");
            call.append("\"DEVICE_DATA\"");
            call.append(",\n    \"value\": \"{");
            call.append("'correlation_id'");
            call.append(":");
            call.append(quotedCorrelationId.toString());
            call.append(",");
            call.append("'device_session_id'");
            call.append(":");
            call.append(quotedSessionId.toString());
            call.append(",");
            call.append("'fraud_merchant_id'");
            call.append(":");
            call.append("'FRAUD_MERCHANT_ID'");
            call.append("}\"\n");
            call.append("})");
            String callText = call.toString();
            script.append(callText);
            String scriptText = script.toString();
            WebViewScriptRunner runner = new WebViewScriptRunner(webView, scriptText, bridge, "scanandgo.publish.responseBraintree");
            // View.post queues the runner on the WebView's UI-thread message queue, since WebView
            // calls must run there.
            webView.post(runner);
        }

    }
}
