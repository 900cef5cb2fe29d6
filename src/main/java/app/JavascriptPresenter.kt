/*
 * Declares what a web-view presenter provides: a JavaScript bridge and its name, a WebViewClient,
 * JWT operations and a screen-name setter.
 */
package app

import android.webkit.WebViewClient
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptInterface

interface JavascriptPresenter : com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter {
    val javascriptInterface: JavascriptInterface
    val webViewClient: WebViewClient
    fun refreshJWT()
    fun startSendingJWT()
    val javascriptName: String?
    fun setScreenName(title: String?)
}
