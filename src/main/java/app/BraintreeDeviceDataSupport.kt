package app

import android.util.Log
import android.webkit.WebView
import org.json.JSONObject

/*
 * What app/BraintreeDeviceDataCallback.java calls and the tree lacks, written from its calls (with app/WebViewScreen.java,
 * app/DeviceDataListener.java).
 */

/** A page's JavaScript bridge, known by its [tag]. */
open class JsBridge(@JvmField val tag: String)

/** The ids in Braintree's device data (its JSON: correlation_id, device_session_id); empty when absent. */
object DeviceIds {
    @JvmStatic
    fun correlationId(deviceData: String): String = JSONObject(deviceData).optString("correlation_id")

    @JvmStatic
    fun deviceSessionId(deviceData: String): String = JSONObject(deviceData).optString("device_session_id")
}

/** Runs [script] in [webView] (posted to its thread): the answer to the page's [function], through [bridge]. */
class WebViewScriptRunner(
    private val webView: WebView, private val script: String, private val bridge: JsBridge, private val function: String
) : Runnable {
    override fun run() {
        Log.d(bridge.tag, function)
        webView.evaluateJavascript(script, null)
    }
}
