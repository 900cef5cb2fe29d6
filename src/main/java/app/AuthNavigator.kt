package app

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import o.ActivityHolder

/**
 * Opens the passwordless sign-in (the More tab's "passwordless" item, the "check your inbox" screen once its link
 * was followed).
 */
class AuthNavigator {

    /**
     * The passwordless sign-in for [email] (null: the user types it there): without a [code], the sign-in page in
     * passwordless mode; with the [code] the e-mail's link brought back, the sign-in's redirect with that code,
     * which the sign-in page's client completes.
     */
    fun openPasswordless(email: String?, code: String?, isResendEnabled: Boolean) {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return
        (activity as? HostActivity)?.showFragment(
            LoginWebViewFragment.create(passwordlessUri(email, code).toString(), true), true, false, TransitionType.SLIDE_RIGHT
        )
    }

    /** The promo code screen (o/BaseAccountFragment.kt's CampaignClassicFragment) for the signed-in user (the More tab's link). */
    fun openPromoCode(context: Context, promoCode: String) {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return
        val user = o.UserInfo.getUserInfo(context)
        val fragment = o.BaseAccountFragment.newInstance(
            user?.salesforceId.orEmpty(), user?.email ?: o.IdTokenClaims.email(context).orEmpty(), isRegisterFlow = false,
            autofillPromoCode = promoCode
        )
        (activity as? HostActivity)?.showFragment(fragment, true, false, TransitionType.SLIDE_RIGHT)
    }

    /** The "check your inbox" screen for [email] (the More tab opens it once the passwordless e-mail went out). */
    fun buildFragment(email: String, isPasswordless: Boolean, isFromSharePoints: Boolean, comingFromName: String): Fragment =
        BaseEmailConfirmationFragment.newInstance(email, isPasswordless, isFromSharePoints, comingFromName)

    companion object {
        /** The redirect of the sign-in (the oauth2callback host) that the passwordless link comes back with. */
        const val CALLBACK_HOST = "oauth2callback"

        @JvmStatic
        val instance = AuthNavigator()

        /** The address the passwordless sign-in opens (see [openPasswordless]). */
        @JvmStatic
        fun passwordlessUri(email: String?, code: String?): Uri {
            if (code != null) {
                return Uri.Builder().scheme(PasswordlessRequests.RETURN_SCHEME).authority(CALLBACK_HOST)
                    .appendQueryParameter("code", code).build()
            }
            val builder = Uri.parse(SignInUrlProvider.getSignInUrl()).buildUpon()
            if (!email.isNullOrEmpty()) builder.appendQueryParameter("login_hint", email)
            return builder.appendQueryParameter("acr_values", "passwordless").build()
        }
    }
}
