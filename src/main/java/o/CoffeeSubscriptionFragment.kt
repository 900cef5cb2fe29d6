/*
 * Shows a web page in a WebView and keeps the toolbar in step with it. The presenter, cast to
 * QueryOptions, drives loading: initWebView calls loadContent, and loadCoffeeClubUrl then sets up
 * the WebView with the presenter's client and JavaScript bridge and loads the URL. Page titles and
 * navigation-state reports both feed updateToolbar, which picks the toolbar layout on the main
 * thread. Cookies are accepted only between onViewCreated and onDestroyView, and back presses from
 * the host walk the web history before leaving the screen.
 */
package o

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptFragment
import app.logEvent

public class CoffeeSubscriptionFragment : CoffeeClubPage(), CoffeeClubView {

    /**
     * Both stay null until the first onNavigationStateChanged; until then a new page title is
     * stored but does not redraw the toolbar.
     */
    private var showBack: Boolean? = null
    private var showMenu: Boolean? = null
    /**
     * Starts as the coffee club string set in onAttach, then is replaced by each non-blank page
     * title.
     */
    override var title = ""

    /**
     * Registered with the host in onAttach and again in onViewCreated, cleared in onDestroyView.
     */
    private val callback = MessageCenterInteractionTypeConverter {
        navigateBack()
    }

    /**
     * Builds a new presenter on every call, and requireContext throws unless the fragment is
     * attached.
     */
    override fun getPresenter(): QueryStringBuilder {
        return QueryStringBuilder(requireContext(), SchedulerProvider.getInstance())
    }

    override fun initToolbar() {
        if (UiRegistry.instance == null) {
            UiRegistry.instance = UiRegistry()
        }
        UiRegistry.instance.toolbar.setupToolbar(title, R.drawable.gradient_background)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Third-party cookies are enabled for this WebView and first-party cookies for the whole
        // process.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        CookieManager.getInstance().setAcceptCookie(true)
        (context as? BackHandlerHost)?.setBackHandler(callback)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("coffee_subscription_screen")
        title = getString(R.string.coffee_club_title)
        (context as? BackHandlerHost)?.setBackHandler(callback)
    }

    /**
     * Unregisters the back handler so the host stops calling navigateBack, which uses the WebView,
     * once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // CookieManager is process-wide, so the cookie acceptance switched on in onViewCreated is
        // switched off again here.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false)
        CookieManager.getInstance().setAcceptCookie(false)
        (context as? BackHandlerHost)?.setBackHandler(null)
    }

    override fun initWebView() {
        (basePresenter as QueryOptions).loadContent()
    }

    @JavascriptInterface
    override fun loadCoffeeClubUrl(url: String) {
        // The presenter supplies the WebViewClient and the object exposed to page scripts under
        // its chosen name.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {

            // The page title becomes the toolbar title once the navigation state is known
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                if (!title.isNullOrBlank()) {
                    this@CoffeeSubscriptionFragment.title = title
                    if (showBack != null && showMenu != null) {
                        onNavigationStateChanged(showBack!!, showMenu!!)
                    }
                }
            }
        }
        webView.webViewClient = (basePresenter as QueryOptions).getWebViewClient()
        webView.addJavascriptInterface((basePresenter as QueryOptions).getJavascriptInterface(), (basePresenter as QueryOptions).getJavascriptName())
        webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_action_close_screen -> {
                EventLogger.logEvent(getString(R.string.event_logout), requireContext())
                activity?.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_coffee_subscription, menu)
    }

    /**
     * Stores the flags for later title changes, then posts the redraw to the main looper so the
     * toolbar is only touched on the UI thread.
     */
    override fun onNavigationStateChanged(showBack: Boolean, showMenu: Boolean) {
        this.showBack = showBack
        this.showMenu = showMenu
        Handler(Looper.getMainLooper()).post {
            updateToolbar(showBack, showMenu)
        }
    }

    // Goes back in the web history, logging the click
    fun onToolbarBackClick() {
        // With no web history the click does nothing and logs nothing.
        if (webView.canGoBack()) {
            EventLogger.logEvent(getString(R.string.select_your_fuel_amount_back_event), requireContext())
            webView.goBack()
        }
    }

    private fun updateToolbar(showBack: Boolean, showMenu: Boolean) {
        // Does nothing once the fragment is detached or while the title is empty, e.g. when a
        // posted redraw runs after the user has left.
        if (isAdded && !TextUtils.isEmpty(title)) {
            when {
                // (false, true) gives a plain toolbar with the options menu; (true, false) gives a
                // back arrow and no menu; both true or both false give a back arrow plus the menu.
                !showBack && showMenu -> {
                    setHasOptionsMenu(true)
                    if (UiRegistry.instance == null) {
                        UiRegistry.instance = UiRegistry()
                    }
                    UiRegistry.instance.toolbar.setupToolbar(title, R.drawable.gradient_background)
                }

                showBack && !showMenu -> {
                    setHasOptionsMenu(false)
                    if (UiRegistry.instance == null) {
                        UiRegistry.instance = UiRegistry()
                    }
                    UiRegistry.instance.toolbar.setupToolbarWithBack(title, R.drawable.ic_back, R.drawable.gradient_background, PlatformServices(this), 0)
                }

                else -> {
                    setHasOptionsMenu(true)
                    if (UiRegistry.instance == null) {
                        UiRegistry.instance = UiRegistry()
                    }
                    UiRegistry.instance.toolbar.setupToolbarWithBack(title, R.drawable.ic_back, R.drawable.gradient_background, PlatformServices(this), 0)
                }
            }
        }
    }

    /**
     * Steps back one page while the WebView has history; only when it has none is this fragment
     * popped off the parent's back stack.
     */
    private fun navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    companion object
}
