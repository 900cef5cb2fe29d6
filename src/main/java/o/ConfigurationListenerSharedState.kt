/*
 * Acts as the WebViewClient for a sign-in page and reports outcomes to a
 * ConfigurationModuleDetails listener. When a page whose URL contains "prompt=login" starts, a
 * 30-second timer is armed that reports ERROR_TIMEOUT unless onPageFinished cancels it first. The
 * handler and pendingTimeout fields carry that timer between the two callbacks. Connectivity
 * changes are throttled to at most one every two seconds, and a loss of connection is reported. A
 * navigation to the app's OAuth callback URL is consumed and its code query parameter is passed
 * on.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver

/**
 * [WebViewClient] for the login page that watches page loads and connectivity changes.
 */

class ConfigurationListenerSharedState() : WebViewClient(), ConnectivityReceiver.ConnectivityListener {
    private var details: ConfigurationModuleDetails? = null
    private var context: Context? = null
    /**
     * Holds the millis of the last accepted connectivity change; starting at 0 lets the first
     * change through, since the current clock is far past 2000.
     */
    private var lastChangeTime: Long = 0

    /** The login page's client for [context]'s sign-in; [details] hears of the page's code and errors. */
    constructor(context: Context, details: ConfigurationModuleDetails) : this() {
        this.context = context
        this.details = details
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        val currentTime = System.currentTimeMillis()
        // With changes at 10000 ms and 11500 ms, the second is dropped because 1500 is not above
        // 2000, and lastChangeTime does not move, so a later change at 12100 ms passes.
        if (currentTime - lastChangeTime > 2000) {
            if (!isConnected) {
                AndroidJsonObject.handleConnectionLost(context)
                if (details != null) {
                    val identity = ConfigurationSharedStateIdentity.ERROR_INTERNET_CONNECTION_LOST
                    details?.onError(identity)
                }
            }
            // Set for connected events too, so a reconnect also opens a new quiet window.
            lastChangeTime = System.currentTimeMillis()
        }
    }

    private var handler: Handler? = null
    private var pendingTimeout: Runnable? = null

    override fun onPageStarted(view: WebView, loginUrl: String, favicon: Bitmap?) {
        when {
            loginUrl.contains("prompt=login") -> {
                // Start a timeout that is cancelled once the page finishes loading.
                pendingTimeout?.let { handler?.removeCallbacks(it) }
                handler = Handler()
                val timeout = Runnable {
                    if (details != null) {
                        val identity = ConfigurationSharedStateIdentity.ERROR_TIMEOUT
                        details?.onError(identity)
                    }
                }
                pendingTimeout = timeout
                handler?.postDelayed(timeout, 30000L)
            }
            // Reached only when "prompt=login" is absent, since the when takes the first matching
            // branch.
            !loginUrl.contains("/login/") -> {
                if (!loginUrl.contains(
                        "/login/?language=${ Uri.parse(loginUrl).getQueryParameter("language")}"
                    )
                ) {
                    when {
                        loginUrl.contains("oauth_error_code=1800") ||
                                loginUrl.contains("oauth_error_code=1814") -> {
                            val moduleDetails = details
                        }
                        loginUrl.contains("lightningLoginFlow") -> {
                            val moduleDetails = details
                        }
                        loginUrl.contains("https://id.company.example/s/login/SelfRegister") -> {
                            val moduleDetails = details
                        }
                    }
                }
            }
        }
        super.onPageStarted(view, loginUrl, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: String): Boolean {
        val url = Uri.parse(request)
        // Intercept the OAuth redirect.
        if (url.toString().startsWith("com.example.app://oauth2callback")) {
            if (details != null) {
                details?.onAuthorizationCode(url.getQueryParameter("code"))
            }
            return true
        }
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Cancel the pending timeout.
        pendingTimeout?.let { handler?.removeCallbacks(it) }
        // Also drops anything else posted to this handler.
        handler?.removeCallbacksAndMessages(null)
        super.onPageFinished(view, url)
    }

    companion object {
        val TAG: String = ConfigurationListenerSharedState::class.java.name
    }
}
