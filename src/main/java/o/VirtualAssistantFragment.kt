/*
 * Hosts a chatbot web page in a WebView with JavaScript enabled and a close-icon toolbar. The
 * hosting context is taken as a ToolbarHost when attached. The WebView is bound in onViewCreated,
 * where third-party cookies are switched on for it until onDestroyView switches them off. Loss of
 * connectivity at view creation and page load errors both lead to the same non-cancelable error
 * dialog. The presenter must also act as a WebViewClientProvider, because initWebView takes its
 * client from it before loading the url.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView

import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptFragment

class VirtualAssistantFragment : JavascriptFragment<WebViewPresenter>(), WebViewContract {

    override val title: String by lazy {
        getString(R.string.maub_bot_title)
    }
    override val url: String by lazy {
        "https://chatbot.example/index-guest.html"
    }

    protected lateinit var toolbarHost: ToolbarHost

    private lateinit var webViewInstance: WebView

    override val webView: WebView
        get() = webViewInstance

    companion object {
        fun create() = VirtualAssistantFragment()

        fun closeWithMessage(fragment: VirtualAssistantFragment) {
            with(fragment) {
                val message = getString(R.string.contact_us_send_message_success)
                MessageHelper.show(message, requireContext())
                // activity is null once the fragment is detached; in that case the message is
                // still shown but no back navigation happens.
                activity?.onBackPressed()
            }
        }
    }

    override fun getPresenter(): WebViewPresenter {
        return WebViewPresenter(requireContext(), SchedulerProvider.getInstance())
    }

    override fun initToolbar() {
        toolbarHost.setupToolbar(
            title,
            com.bp.mobile.bpme.aus.R.drawable.ic_close,
            com.bp.mobile.bpme.aus.R.drawable.gradient_background,
            CloseClickListener(this),
            0
        )
    }

    fun showErrorDialog() {
        showSimpleDialogWithDismissOnPositiveButtonNoncancelable(
            getString(R.string.maub_error_title),
            getString(R.string.contact_us_chat_error_message),
            false,
            getString(R.string.general_ok)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement ToolbarHost, and
        // initToolbar relies on this field being set here.
        toolbarHost = (context as ToolbarHost)
        setScreenName("virtual_assistant_screen_before_login")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is bound before calling super so that the webView getter, which throws on an
        // unassigned lateinit field, can be read during the base setup.
        webViewInstance = view.findViewById(com.bp.mobile.bpme.aus.R.id.web_view)
        super.onViewCreated(view, savedInstanceState)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        doIfHasInternetConnectivity({
            // nothing to do while connected
        }, {
            showErrorDialog()
        }, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false)
    }

    override fun onReceivedError() {
        super.onReceivedError()
        showErrorDialog()
    }

    override fun initWebView() {
        webView.run {
            settings.javaScriptEnabled = true
            webViewClient = (basePresenter as WebViewClientProvider).webViewClient
            loadUrl(this@VirtualAssistantFragment.url)
        }
    }
}
