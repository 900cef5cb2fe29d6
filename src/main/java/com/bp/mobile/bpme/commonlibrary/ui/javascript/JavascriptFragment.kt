/*
 * Hosts a web page in a WebView and connects it to a presenter for two-way javascript messaging.
 * onViewCreated hands this fragment to the presenter as its view, configures the WebView with the
 * presenter's client and javascript interface, loads url, sets up the shared toolbar, then reports
 * the title as screen name and calls startSendingJWT. The page callbacks show a progress indicator
 * when loading starts and hide it on finish or error. publish sends script into the page, and
 * onDestroyView unregisters the interface and destroys the WebView.
 */
package com.bp.mobile.bpme.commonlibrary.ui.javascript

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import common.JavascriptPresenter
import common.ToolbarController

/**
 * Extend this fragment to be able to create javascript Host-Client
 * communication with the Web
 */
abstract class JavascriptFragment<P: JavascriptPresenter> : BaseFragment<P>(), JavascriptView {

    /*
        Tag identifying this class, taken from its simple name.
     */
    private val TAG = this::class.java.simpleName

    /**
     * your web page title
     */
    override val title: String = ""

    /**
     * the web page url
     */
    override val url: String = ""

    /**
     * WebView
     */
    override val webView
        get() = view?.findViewById<WebView>(R.id.web_view) as WebView

    /**
     * Inflates the javascript content layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.bpcommonlibrary_fragment_content_javascript,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter receives this view before initWebView reads its webViewClient,
        // javascriptInterface and javascriptName.
        basePresenter.initView(this)
        initWebView()
        initToolbar()

        // title is an empty string unless a subclass overrides it.
        basePresenter.setScreenName(title)
        basePresenter.startSendingJWT()

    }

    /**
     * Whether this fragment hosts the base page.
     */
    override val isBasePage: Boolean = false

    override fun onPageStarted() {
        showProgressWithBackground()
    }

    override fun onReceivedError() {
        hideProgress()
    }

    override fun onPageFinished() {
        hideProgress()
    }

    /**
     * This function will initialise the toolbar of the fragment.
     */
    open fun initToolbar() {
        // The toolbar controller is a shared instance, created lazily by the first fragment that
        // needs it and reused by later ones.
        if (ToolbarController.instance == null) {
            ToolbarController.instance = ToolbarController()
        }
        ToolbarController.instance!!.toolbar.setup(
            title,
            R.drawable.ic_back,
            R.drawable.gradient_background
        )
    }

    /**
     * This function will initialise the base-page
     */
    @JavascriptInterface
    open fun initWebView() {

        // requireView throws if the view is not yet created, so this only works once onCreateView
        // has returned a view.
        val webView: WebView = requireView().findViewById(R.id.web_view) as WebView

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = basePresenter.webViewClient

            // Page scripts reach the interface through javascriptName, and it is registered before
            // loadUrl so the loaded page can see it.
            webView.addJavascriptInterface(basePresenter.javascriptInterface,
                basePresenter.javascriptName)

        webView.loadUrl(url)
    }

    override fun onDestroyView() {

        val webView: WebView? = view?.findViewById(R.id.web_view)

        webView?.let {
            // Unregisters under the same name used when adding, before destroy ends the WebView's
            // use.
            it.removeJavascriptInterface(basePresenter.javascriptName)
            it.destroy()
        }

        // The superclass call comes last so the view still holds web_view during the lookup above.
        super.onDestroyView()

    }

    override fun publish(script: String) {
        // post queues the evaluation onto the WebView's UI thread, where evaluateJavascript has to
        // run.
        view!!.findViewById<WebView>(R.id.web_view).post {
            // The view is looked up again because it may have been destroyed before the posted
            // block runs, and in that case nothing is evaluated.
            val webView: WebView? = view?.findViewById(R.id.web_view)

            webView?.let {
                // The null callback discards whatever value the script returns.
                webView.evaluateJavascript(script, null)
            }
        }
    }
}
