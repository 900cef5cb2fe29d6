/*
 * Drives a WebView sign-in that ends in a burn-token exchange. The WebViewClient relays page
 * start, finish and errors to the view, and when the page redirects to the app's callback URL it
 * pulls out the code query parameter and hands it to exchangeCode. exchangeCode posts an
 * authorization-code form through the repository on the io scheduler and delivers the outcome on
 * the ui scheduler to handleResponse or, on failure, through BurnTokenErrorConsumer to
 * handleError. Both handlers record a BurnTokenStatus in BurnTokenStatusHolder, set its updated
 * flag and dismiss the view; only a non-empty token whose user matches is stored along with its
 * expiry.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bp.mobile.bpme.commonlibrary.api.model.QffVerificationResponse
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptPresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import java.util.HashMap

class TextModalDialogPresenter(
    override val view: BurnTokenView,
    context: Context,
    @JvmField var repository: BurnTokenRepository,
    schedulerProvider: BaseSchedulerProvider
) : JavascriptPresenterImpl<BurnTokenView>(context, schedulerProvider),
    TextModalDialogCallbacks {
    companion object {
        @JvmStatic
        fun sessionToken(): String {
            // Creates the shared injector on first use before reading the session token from it.
            if (AppInjector.instance == null) {
                AppInjector.instance = AppInjector()
            }
            return AppInjector.instance.dataManager.getSessionToken()
        }

        @JvmStatic
        fun handleError(presenter: TextModalDialogPresenter) {
            // Records Error and marks the status updated before dismissing, in the same order
            // handleResponse uses.
            BurnTokenStatusHolder.setStatus(BurnTokenStatus.Error)
            BurnTokenStatusHolder.setUpdated(true)
            presenter.view.dismiss()
        }

        @JvmStatic
        fun handleResponse(
            presenter: TextModalDialogPresenter,
            response: QffVerificationResponse?
        ) {
            // Classifies the result. A non-empty token for the signed-in user gives Success, and
            // the token and its expiry are stored. A non-empty token for another user, e.g. "u2"
            // against "u1", gives UserMismatch and nothing is stored. An empty token gives Invalid
            // whatever the user, and a null response gives Error.
            if (response != null) {
                if (response.refreshToken.isNotEmpty() && response.userId == userId()) {
                    PreferencesHelper.putString(
                        presenter.context,
                        "qantas_burn_token",
                        response.refreshToken
                    )
                    // refreshTokenExpiresIn is read as milliseconds and rounded down to whole
                    // hours by the repository.
                    presenter.repository.saveExpiry(response.refreshTokenExpiresIn)
                    BurnTokenStatusHolder.setStatus(
                        BurnTokenStatus.Success
                    )
                } else if (response.refreshToken.isNotEmpty() && response.userId != userId()) {
                    BurnTokenStatusHolder.setStatus(BurnTokenStatus.UserMismatch)
                } else {
                    BurnTokenStatusHolder.setStatus(BurnTokenStatus.Invalid)
                }
            } else {
                BurnTokenStatusHolder.setStatus(BurnTokenStatus.Error)
            }
            // Reached for every outcome, so the updated flag is always set and the view always
            // dismissed.
            BurnTokenStatusHolder.setUpdated(true)
            presenter.view.dismiss()
        }

        private fun userId(): String? {
            if (AppInjector.instance == null) {
                AppInjector.instance = AppInjector()
            }
            return AppInjector.instance.dataManager.getUserId()
        }

        // Exchanges the authorization code from the redirect for a refresh token.
        @JvmStatic
        fun exchangeCode(presenter: TextModalDialogPresenter, s: String?) {
            val body: MutableMap<String, String> = HashMap()
            body["grant_type"] = "authorization_code"
            // A null code becomes the text "null", which is then sent as the code.
            body["code"] = s.toString()
            // Must equal the prefix that shouldOverrideUrlLoading matches on.
            body["redirect_uri"] = "com.example.app://burntoken.example"
            // The network call runs on the io scheduler and its result is observed on the ui
            // scheduler, since the handlers dismiss the view; the disposable is kept in
            // presenter.subscription.
            presenter.subscription.add(
                presenter.repository.fetchToken(body)
                    .subscribeOn(presenter.schedulerProvider.io())
                    .observeOn(presenter.schedulerProvider.ui())
                    .subscribe(
                        { response -> handleResponse(presenter, response) },
                        BurnTokenErrorConsumer(presenter)
                    )
            )
        }
    }

    override val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            // The view may be absent, so every view call here is null-safe.
            getView()?.showProgressOnTop()
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            getView()?.onReceivedError()
        }

        override fun onReceivedError(
            view: WebView?,
            req: WebResourceRequest?,
            rerr: WebResourceError?
        ) {
            super.onReceivedError(view, req, rerr)
            getView()?.onReceivedError()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            getView()?.onPageFinished()
        }

        // A URL starting with the callback prefix is not loaded: its code parameter is exchanged
        // and true stops the WebView, e.g. "...example?code=X" sends "X". Any other URL returns
        // false and loads normally.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = Uri.parse(request?.url.toString())
            return if (uri.toString().startsWith("com.example.app://burntoken.example")) {
                val code = uri.getQueryParameter("code")
                exchangeCode(this@TextModalDialogPresenter, code)
                true
            } else {
                false
            }
        }
    }
}
