package o

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.NavigationHost
import app.PendingDeepLinks
import app.PreferenceStore
import app.SignInUrlProvider
import app.UriOpener
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptPresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptView

// The guest bot (o/VirtualAssistantFragment.kt) and the guest screen that opens it (o/LogForwarderHolder.kt).

/** The guest bot's view and presenter: the web page screen's (JavascriptView, JavascriptPresenterImpl). */
typealias WebViewContract = JavascriptView
typealias WebViewPresenter = JavascriptPresenterImpl<JavascriptView>
typealias WebViewClientProvider = common.JavascriptPresenter

/** The guest bot's close icon: back to the screen below. */
class CloseClickListener(private val fragment: VirtualAssistantFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}

/** A screen a guest sees (layout fragment_guest_screen): its deep-link actions are registered once its view exists. */
abstract class BaseScreenFragment : Fragment() {

    /** The main screen, which shows the screens this one opens. */
    val toolbarHost: NavigationHost
        get() = requireActivity() as NavigationHost

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_guest_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActions()
    }

    override fun onResume() {
        super.onResume()
        // Back on this screen: a sign-in it started is over.
        ActionRegistry.finish()
    }

    /** Registers the screen's deep-link actions. */
    open fun setupActions() {
    }

    /** Drops an Assistant page left unopened before this screen opens another. */
    fun prepareNavigation() {
        IntegrationConfig.prepareNavigation()
    }

    /** Runs [onConnected] only with a network. */
    fun doIfHasInternetConnectivity(onConnected: () -> Unit) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            onConnected()
        }
    }
}

/** A listener of the guest screen's session (it declares no members). */
interface AssuranceSessionListener

/** The guest screen's deep-link actions, run by the main screen's pending links (app/PendingDeepLinks). */
object ActionRegistry {

    enum class Type(val destination: PendingDeepLinks.Destination) {
        STAMP_CARD(PendingDeepLinks.Destination.STAMP_CARD)
    }

    class Action(val type: Type, val run: () -> Unit)

    /** A sign-in an action started is under way. */
    private var active = false

    @JvmStatic
    fun register(action: Action) {
        PendingDeepLinks.register(PendingDeepLinks.Handler(action.type.destination, action.run))
    }

    @JvmStatic
    fun isActive(): Boolean = active

    @JvmStatic
    fun start() {
        active = true
    }

    @JvmStatic
    fun finish() {
        active = false
    }
}

/** A guest's stamp card link: the sign-in page first. */
class LoginAction(private val fragment: BaseScreenFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity ?: return
        ActionRegistry.start()
        UriOpener.open(Uri.parse(SignInUrlProvider.getSignInUrl()), activity)
    }
}

/** The guest screen's chat bot icon: opens the guest bot. */
class ChatBotClickListener(private val fragment: LogForwarderHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        LogForwarderHolder.openAssistant(fragment)
    }
}

/** A flag a screen sets when its view is created, kept in the app's preferences under [key]. */
class ScreenFlag(private val key: String) {
    fun update(context: Context?, value: Boolean) {
        context ?: return
        context.getSharedPreferences(PreferenceStore.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
