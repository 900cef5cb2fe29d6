package o

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import retrofit2.HttpException

/** The receipt e-mail screen's presenter (o/EmailUpdatePresenterImpl.kt) as o/EmailUpdateFragment.kt drives it. */
interface EmailUpdatePresenter : BasePresenter {
    /** Saves [email] as the account's receipt e-mail (the identity service's profile). */
    fun submitEmail(context: Context, email: String, isProvisioningFlow: Boolean, countryPrefix: String)

    /** The field now holds [email]: the confirm button follows whether it is an address and the device is online. */
    fun onEmailChanged(email: String)
}

/** The address typed on the receipt e-mail screen, kept while the user leaves and comes back; created on first use. */
class EmailCache {
    var cachedEmail: String? = null

    companion object {
        @JvmField
        var instance: EmailCache? = null
    }
}

/** Whether a text is an e-mail address (the platform's pattern, as the registration's e-mail field checks it). */
object EmailValidator {
    @JvmStatic
    fun isValid(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Whether [value] holds something and at most [maxLength] characters (the card billing edit's phone digits). */
    @JvmStatic
    fun isValidLength(value: String, maxLength: Int?): Boolean = value.isNotEmpty() && (maxLength == null || value.length <= maxLength)
}

/** Hands each change of an e-mail field on to its screen. */
class EmailTextWatcher(private val view: View, private val listener: Listener) : TextWatcher {
    interface Listener {
        fun onEmailTextChanged(view: View, editable: Editable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        listener.onEmailTextChanged(view, s)
    }
}

/** An e-mail refused because another account has it (HTTP 409 Conflict). */
object ConflictChecker {
    @JvmStatic
    fun isConflict(error: HttpException): Boolean = error.code() == 409
}

/** The app's schedulers (io for the calls, the main thread for the answers). */
object SchedulerProviderFactory {
    @JvmStatic
    fun create(): BaseSchedulerProvider = ProductionSchedulerProvider.getInstance()
}

/** The main screen as the receipt e-mail screen uses it: its toolbar and what follows a saved e-mail. */
interface NavigationHost {
    fun resetToolbar()

    fun setToolbar(title: String, iconResId: Int, backgroundResId: Int)

    fun setToolbar(title: String, background: Int)

    /** The account's e-mail changed: what the host shows for the user is brought up to date. */
    fun onEmailUpdated()

    fun navigateTo(fragment: Fragment?, addToBackStack: Boolean, replace: Boolean)

    /** The flow that opened the screen starts again from the main screen's current tab. */
    fun restartFlow()
}

/** The outcome of MainScreenNavigator.loadDestination. */
interface NavigationCallback {
    fun onError()

    fun onSuccess()
}

/** Whether the card provisioning flow (adding a payment method that asks for the receipt e-mail) is on; unset: off. */
object ProvisioningFlow {
    @JvmStatic
    var active: Boolean = false
}

fun BaseFragment<*>.setProvisioningFlowActive(active: Boolean) {
    ProvisioningFlow.active = active
}

/** A short message at the bottom of the screen. */
object Toaster {
    @JvmStatic
    fun show(text: String, context: Context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}

fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/** The button shows its spinner (CustomLoadingButton.loading). */
val CustomLoadingButton.isLoading: Boolean
    get() = loading
