package com.bp.mobile.bpme.commonlibrary.ui.javascript

import android.webkit.WebView
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** A screen that shows a web page and answers its bridge messages (JavascriptFragment). */
interface JavascriptView : BaseView {

    /** The page's title, shown in the toolbar. */
    val title: String

    /** The page's address. */
    val url: String

    val webView: WebView

    /** Whether the screen shows the page's base page (the page asks with "bpme.isBasePage"). */
    val isBasePage: Boolean

    fun onPageStarted()

    fun onReceivedError()

    fun onPageFinished()

    /** Runs [script] in the page (the bridge's answers, PublishType). */
    fun publish(script: String)
}
