/*
 * Runs an OAuth sign-in inside a WebView. The client reports page progress and load errors to the
 * view, catches the redirect URI, and exchanges its code for a token through the verification API.
 * Each result becomes one LoginRedirectStore outcome: Success, Failed, UserMismatch or EmptyToken.
 * Every outcome, including request errors handled by TokenErrorConsumer, then sets the store's
 * token flag and calls onSessionExpired. A token is stored only when its user id matches the
 * current queue item key.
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
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptPresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.functions.Consumer

/**
 *  OAuthWebView presenter
 */
class OAuthWebPresenter(private val oauthView: OAuthView, context: Context, var api : SurveyVerificationApi,
                        schedulerProvider: BaseSchedulerProvider) : JavascriptPresenterImpl<OAuthView>(context, schedulerProvider ), OAuthWebContract {

    /**
     * Forwards page events to whichever view is attached at that moment; with no view attached,
     * each call does nothing.
     */
    private val client = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            (getView() as OAuthView?)?.showProgressOnTop()
        }

        override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            (getView() as OAuthView?)?.onReceivedError()
        }

        override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            (getView() as OAuthView?)?.onReceivedError()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (getView() as OAuthView?)?.onPageFinished()

        }

        // Intercepts the OAuth redirect and exchanges its code for a token
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = Uri.parse(request?.url.toString())
            // The match is case-sensitive and on the prefix only, so any query after the redirect
            // still matches; returning true stops the WebView from loading the custom-scheme URL
            // itself.
            if (uri.toString().startsWith("com.example.wallet.app://qantasburntoken", false)) {
                // A redirect without a code parameter gives null here, which the string template
                // below sends as the text "null".
                val code = uri.getQueryParameter("code")
                exchangeCode(code)
                return true
            }
            return false
        }
    }

    override val webViewClient: WebViewClient
        get() = client

    /**
     * Sends an authorization-code grant with the same redirect URI that the client intercepts.
     */
    private fun exchangeCode(code:String?){
        val params = hashMapOf(
                "grant_type" to "authorization_code",
                "code" to "$code",
                "redirect_uri" to "com.example.wallet.app://qantasburntoken")

        // The request runs on the io scheduler and its result is handled on the ui scheduler,
        // where the view is touched.
        subscription.add(
                api.requestToken(params)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(Consumer {
                            // A null response is recorded as Failed and falls through to the
                            // shared ending below.
                            if(null == it) {
                                LoginRedirectStore.setToken(LoginRedirectType.Failed)
                            } else {
                                // Success path: a non-empty refresh token whose user matches the
                                // queue item key is saved with its expiry; the early return keeps
                                // the shared ending from running a second time.
                                if (it.refreshToken.isNotEmpty()) {
                                    val userId = it.userId
                                    if (AppDependencies.instance == null) {
                                        AppDependencies.instance = AppDependencies()
                                    }
                                    if (userId == AppDependencies.instance!!.wrapper.queueItemKey()) {
                                        putString(context, "qantas_burn_token", it.refreshToken)
                                        api.saveTokenExpiry(it.refreshTokenExpiresIn)
                                        LoginRedirectStore.setToken(LoginRedirectType.Success)
                                        LoginRedirectStore.setTokenValue(true)
                                        oauthView.onSessionExpired()
                                        return@Consumer
                                    }
                                }
                                // Other responses are classed here: a non-empty token for a
                                // different user is UserMismatch, and an empty token is
                                // EmptyToken.
                                if (it.refreshToken.isNotEmpty()) {
                                    val userId = it.userId
                                    if (AppDependencies.instance == null) {
                                        AppDependencies.instance = AppDependencies()
                                    }
                                    if (userId != AppDependencies.instance!!.wrapper.queueItemKey()) {
                                        LoginRedirectStore.setToken(LoginRedirectType.UserMismatch)
                                    } else {
                                        LoginRedirectStore.setToken(LoginRedirectType.EmptyToken)
                                    }
                                } else LoginRedirectStore.setToken(LoginRedirectType.EmptyToken)
                            }
                            // Reached by every non-success outcome, so the view is notified once
                            // per response.
                            LoginRedirectStore.setTokenValue(true)
                            oauthView.onSessionExpired()
                        }, TokenErrorConsumer(this))
        )
    }

    companion object {

        @JvmStatic
        fun loadToken() : String {
            if (AppDependencies.instance == null) {
                AppDependencies.instance = AppDependencies()
            }
            return AppDependencies.instance!!.wrapper.refreshTokenValue()
        }

        /**
         * Error path used by TokenErrorConsumer: records Failed and notifies the view as a failed
         * response does.
         */
        @JvmStatic
        fun clearSession(presenter: OAuthWebPresenter) {
            LoginRedirectStore.setToken(LoginRedirectType.Failed)
            LoginRedirectStore.setTokenValue(true)
            presenter.oauthView.onSessionExpired()
        }
    }

}
