/*
 * Connects a web page shown in a WebView with the app. Page start, page finish and errors are
 * relayed to the attached view, and every link the page navigates to is caught and routed by
 * handleUrl. It also extends the inherited trigger map. A request from the page for the last
 * fuel-flow details is answered with a JSON snapshot of the cached station and the stored pump
 * number. All callbacks reach the view through the nullable view property, so they do nothing
 * while no view is attached.
 */
package app

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bp.mobile.bpme.commonlibrary.model.StoreResponseCache
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptPresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.javascript.PublishType
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import o.UriLauncher

class FuelFlowPresenter(context: Context, provider: BaseSchedulerProvider) :
    JavascriptPresenterImpl<ChatBotView>(context, provider), ChatBotPresenter {
    private val tag = "BaseChatBotPresenterImpl"

    /**
     * A single client instance created with the presenter. It forwards page life-cycle events to
     * the view through the outer presenter's view, not the WebView parameter.
     */
    private val webViewClientImpl = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            this@FuelFlowPresenter.view?.onPageStarted()
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Only a 500 status counts as a page failure. For example, a 404 or 503 response
            // reaches the base class but never the view.
            errorResponse?.let {
                if (it.statusCode == 500) {
                    this@FuelFlowPresenter.view?.onReceivedError()
                }
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // The check compares against false, so a null request is treated as the main frame and
            // still reaches the view.
            error?.let {
                // Errors for the main page are forwarded to the view; errors for sub-resources
                // are passed over.
                if (request?.isForMainFrame != false) {
                    this@FuelFlowPresenter.view?.onReceivedError()
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            this@FuelFlowPresenter.view?.onPageFinished()
        }

        // Returning true means the WebView never loads a navigation itself. Every URL, whatever
        // its kind, is handed to handleUrl instead.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            handleUrl(this@FuelFlowPresenter, url)
            return true
        }
    }

    /**
     * Returns the same client instance on every read, so page state callbacks stay tied to this
     * presenter.
     */
    override val webViewClient: WebViewClient
        get() = webViewClientImpl

    /**
     * Get triggers for each different response type
     */
    override val triggers: MutableMap<String, (Any) -> Unit> = super.triggers.apply {
        // Registers the handler under the page's request key. Any payload sent with the request is
        // ignored.
        put("bpme.lastFuelFlowDetails.request", FuelFlowRequestHandler(this@FuelFlowPresenter))
    }

    /**
     * Kept as a named function class so the handler holds its presenter and can be put straight
     * into the trigger map.
     */
    class FuelFlowRequestHandler(private val presenter: FuelFlowPresenter) : (Any) -> Unit {
        override fun invoke(p1: Any) = publishFuelFlowDetails(presenter)
    }

    /**
     * These strings become the JSON field names the page receives.
     */
    private val stationExternalIdKey: String = "stationExternalId"
    private val selectedPumpNumberKey: String = "selectedPumpNumber"
    private val stationNameKey: String = "stationName"
    private val cityKey: String = "city"
    private val addressKey: String = "address"
    private val postalCodeKey: String = "postalCode"

    companion object {
        /**
         * Reads the station fields from the response cache and the pump number from preferences,
         * in that order. Both are read fresh on every request, so the page sees the latest stored
         * values.
         */
        fun publishFuelFlowDetails(presenter: FuelFlowPresenter) {
            val sharedPref: StoreResponseCache = StoreCacheProvider.getStoreResponseCache(presenter.context)
            val selectedPumpNumber =
                PreferenceUtils.getString(presenter.context, "selected_pump_number")
            // A hash map is used, so field order in the JSON output is not fixed.
            val fuelFlowData =
                hashMapOf(
                    presenter.stationExternalIdKey to sharedPref.stationExternalId,
                    presenter.stationNameKey to sharedPref.stationName,
                    presenter.cityKey to sharedPref.stationCity,
                    presenter.addressKey to sharedPref.stationAddress,
                    presenter.postalCodeKey to sharedPref.stationPostalCode,
                    presenter.selectedPumpNumberKey to selectedPumpNumber
                )
            val json = presenter.gson.toJson(fuelFlowData, fuelFlowData.javaClass)
            // Publishes only if a view is attached. Otherwise the built JSON is dropped.
            presenter.view?.publish(PublishType.ChatBotLastFuelFlowDetails(json).publishString)
        }

        /**
         * Branch order matters. The DEEPLINK prefix is checked first, and its action is
         * force-unwrapped, so a null action there throws.
         */
        fun handleUrl(presenter: FuelFlowPresenter, url: String) {
            when {
                url.startsWith(DeepLinkUrl.DEEPLINK.url) -> {
                    DeepLinkUrl.DEEPLINK.action!!.invoke(presenter.context, url)

                }
                // URLs on this host must match a DeepLinkUrl entry exactly. An unmatched URL, or
                // an entry with no action, does nothing.
                url.startsWith("https://acme.onelink.example/") -> {
                    DeepLinkUrl.values()
                        .find { it.url == url }
                        ?.let { it.action?.invoke(presenter.context, url) }
                }
                else -> UriLauncher.openUri(presenter.context, Uri.parse(url))
            }
        }
    }
}
