package o

import android.content.Context
import android.net.Uri
import android.view.View
import app.AnalyticsTracker
import app.FeatureToggles
import app.UriOpener
import com.apptentive.android.sdk.Apptentive
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The help centre (o/HelpFragment.kt) as its presenter drives it. */
interface HelpView : BaseView {
    fun setMessageUsVisible(visible: Boolean)
    fun onGiveFeedbackClicked()
    fun setToolbarTitle(title: String)
}

interface HelpPresenter : BasePresenter {
    fun onViewReady()
    fun handleLink(link: String)
}

/** The help centre that HelpFragment.newInstance returns (the More tab's help row). */
class DefaultHelpFragment : HelpFragment<HelpPresenter>() {
    override fun getPresenter(): HelpPresenter = HelpPresenterImpl()
}

class HelpPresenterImpl : BasePresenterImpl<HelpView>(), HelpPresenter {

    /** "Message us" shows when the support messages (Apptentive's message center) can be shown. */
    override fun onViewReady() {
        Apptentive.canShowMessageCenter { canShow -> view?.setMessageUsVisible(canShow) }
    }

    /** The chatbot link opens the chatbot, as the main screen opens it. */
    override fun handleLink(link: String) {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.baseActivity.openChatBot()
    }
}

/** Features whose LaunchDarkly flag a screen checks before it shows their entries. */
object FeatureGate {

    enum class Feature(val flag: String) {
        CHATBOT("enable-chatbot")
    }

    class Request(val feature: Feature, val onChecked: () -> Unit)

    private val enabled = HashMap<Feature, Boolean>()

    /** The feature's flag as last checked; off until checked. */
    @JvmStatic
    fun isEnabled(feature: Feature): Boolean = enabled[feature] ?: false

    /** Reads the request's flag (off while no activity is held), then tells the requester. */
    @JvmStatic
    fun check(request: Request) {
        val context = ActivityHolder.instance?.activityRef?.get()
        enabled[request.feature] = context != null && FeatureToggles.instance.isEnabled(context, request.feature.flag)
        request.onChecked()
    }
}

/** The help centre's entries that follow the feature flags: the chatbot row ("give feedback"). */
class HelpRefresher {

    fun refresh() {
        val activity = ActivityHolder.instance?.activityRef?.get() as? androidx.fragment.app.FragmentActivity ?: return
        val help = activity.supportFragmentManager.fragments.firstOrNull { it is HelpFragment<*> } ?: return
        help.view?.findViewById<View>(R.id.give_feedback)?.visibility =
            if (FeatureGate.isEnabled(FeatureGate.Feature.CHATBOT)) View.VISIBLE else View.GONE
    }
}

/** The chatbot's link (its deep-link screen name), while a context is there to read it. */
class ChatbotLinkProvider {
    fun getLink(context: Context?): String? = context?.getString(R.string.deep_link_chatbot)
}

/** The main screen's app bar as a screen sets it up: title, navigation icon and background. */
class ToolbarHelper {

    /** The app bar as the rewards sign-up screens set it up. */
    @JvmField
    val toolbar = ScreenToolbar()

    companion object {
        @JvmField
        var instance: ToolbarHelper? = null
    }

    fun setUp(title: String, iconResId: Int, backgroundResId: Int) {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.navigationWrapperI.setToolbar(title, iconResId, backgroundResId)
    }
}

/** The app bar's title. */
class TitleHolder {
    fun setTitle(title: String, iconResId: Int?, backgroundResId: Int?) {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.navigationWrapperI.setToolbar(title, iconResId ?: R.drawable.ic_back, backgroundResId ?: 0)
    }
}

/** The web addresses the help centre opens, as it registers them. */
object UrlRegistry {
    private val urls = LinkedHashSet<String>()

    @JvmStatic
    fun register(url: String) {
        urls.add(url)
    }

    @JvmStatic
    fun isRegistered(url: String): Boolean = url in urls
}

/** Opens a web page: app.UriOpener (the browser), as the settings' WebPageLauncher does. */
object WebViewLauncher {
    @JvmStatic
    fun openUri(uri: Uri, context: Context) {
        UriOpener.open(uri, context)
    }
}

/** Feedback through Apptentive: an event engaged from the current activity, and the message center. */
object FeedbackService {
    @JvmStatic
    fun trigger(event: String) {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return
        Apptentive.engage(activity, event)
    }

    @JvmStatic
    fun openMessages() {
        SupportChat.showMessageCenter()
    }
}
