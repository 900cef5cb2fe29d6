package common

import android.webkit.WebViewClient
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptInterface

/** The presenter of a web page screen (JavascriptPresenterImpl): its client, its bridge and the page's tokens. */
interface JavascriptPresenter : BasePresenter {

    val webViewClient: WebViewClient

    /** The bridge object the page posts its messages to, and the name the page knows it by. */
    val javascriptInterface: JavascriptInterface

    val javascriptName: String

    fun setScreenName(p0: String)

    /** Sends the page a fresh token now and then. */
    fun startSendingJWT()

    /** Sends the page the user's token (the page's "bpme.jwt.request"). */
    fun refreshJWT()
}
