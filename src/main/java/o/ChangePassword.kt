package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** Whose password changes (ChangePasswordRunnable): [outer] is the screen that asked, with its progress. */
class AccountOwner(@JvmField val outer: Outer) {
    /** The screen's [context] and the [progress] it shows while the change password page opens. */
    class Outer(@JvmField val context: Context, @JvmField val progress: BaseView)
}

/** Changing the password, on the identity service's web page (Settings' "change password" opens it from here). */
object ChangePassword {
    @JvmStatic
    fun open(context: Context, progress: BaseView) {
        progress.showProgress()
        ChangePasswordRunnable(AccountOwner(AccountOwner.Outer(context, progress))).run()
    }
}

/** The signed-in session's tokens by name, as the web pages that need them ask for them. */
object TokenUtils {
    /** "login_bp_me_access_token": the stored session's access token; null for any other name or without a session. */
    @JvmStatic
    fun getToken(context: Context, name: String): String? =
        if (name == "login_bp_me_access_token") AccessTokenReader.read(context)?.accessToken else null
}

/** The app's screens for its profile: the main screen shows them ([dialogs]). Created on first use through [instance]. */
class UserProfile {

    @JvmField
    val dialogs = ProfileDialogs()

    companion object {
        @JvmField
        var instance: UserProfile? = null
    }
}

/** Shows a profile screen in the main screen. */
class ProfileDialogs {
    fun showDialog(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation) {
        if (MainNavigation.instance == null) {
            MainNavigation.instance = MainNavigation()
        }
        MainNavigation.instance!!.host.navigateTo(fragment, addToBackStack, replace, transition)
    }
}

/** The screens that show a web page. */
object DialogFactory {
    /** A screen titled [title] that shows the page at [url]. */
    @JvmStatic
    fun createWebDialog(title: String, url: String): Fragment = WebPageFragment().apply {
        arguments = Bundle().apply {
            putString(WebPageFragment.TITLE, title)
            putString(WebPageFragment.URL, url)
        }
    }
}

/** A web page in the app, under its title (the change password page). */
class WebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            id = com.bp.mobile.bpme.aus.R.id.web_page_view
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as WebView).loadUrl(requireArguments().getString(URL).orEmpty())
    }

    override fun onResume() {
        super.onResume()
        ScreenToolbar().setup(requireArguments().getString(TITLE).orEmpty(), com.bp.mobile.bpme.aus.R.drawable.ic_back, 0)
    }

    companion object {
        const val TITLE = "title"
        const val URL = "url"
    }
}
