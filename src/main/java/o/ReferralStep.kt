package o

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.core.callback.LoyaltyCardCallback
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.disposables.CompositeDisposable

// The registration's referral code step (its code entry, o/CollectionUtils.kt): its contract, presenter and the
// names the screen calls. A code is a member's referral code: the new account's loyalty card is asked for with it
// (the loyalty service's vnrcip); a code no member has is refused there (status 38).

interface ReferralContract {
    interface View : BaseView {
        fun showReferralValidationError(isValid: Boolean)
        fun setConfirmEnabled(enabled: Boolean)
        fun showError()
        fun showCommsPreference()
        fun showUdrConsentDialog()
        fun removeReferralCode()
        fun showDefaultError()
    }

    interface Presenter : BasePresenter {
        fun skipReferralCode(isRetryFlow: Boolean)
        fun submitReferralCode(isRetryFlow: Boolean, code: String)
        fun validateReferral(code: String)
    }
}

/** What the referral step asks of the loyalty service. */
interface ReferralDetails {
    /** The new account's loyalty card, asked for with [code]; [callback] hears the card or the service's status. */
    fun applyReferralCode(code: String, disposables: CompositeDisposable, callback: LoyaltyCardCallback)

    /** The card is kept with the signed-in user. */
    fun keepCard(loyaltyNumber: String)
}

class ReferralDetailsImpl(private val context: Context) : ReferralDetails {
    override fun applyReferralCode(code: String, disposables: CompositeDisposable, callback: LoyaltyCardCallback) {
        // The card request carries the referral code the user came with (ReferralManager reads it).
        InvocationData.setReferralCode(code)
        LoyaltyRewardsManager().requestLoyaltyCard(context, disposables, callback)
    }

    override fun keepCard(loyaltyNumber: String) = LoyaltyUserManager.storeCard(context, loyaltyNumber)
}

class ReferralPresenter(
    private val context: Context,
    private val details: ReferralDetails,
    @Suppress("unused") private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<ReferralContract.View>(), ReferralContract.Presenter {

    override fun validateReferral(code: String) {
        val valid = code.isEmpty() || CODE.matches(code)
        view?.showReferralValidationError(valid)
        view?.setConfirmEnabled(code.isNotEmpty() && valid)
    }

    override fun skipReferralCode(isRetryFlow: Boolean) {
        InvocationData.setReferralCode(null)
        view?.showCommsPreference()
    }

    override fun submitReferralCode(isRetryFlow: Boolean, code: String) {
        if (!CODE.matches(code)) {
            view?.showReferralValidationError(false)
            return
        }
        view?.showProgress()
        details.applyReferralCode(code.uppercase(), subscription, object : LoyaltyCardCallback {
            override fun onSuccess(loyaltyNumber: String) {
                // The code went with the card request.
                InvocationData.setReferralCode(null)
                details.keepCard(loyaltyNumber)
                view?.hideProgress()
                view?.showCommsPreference()
            }

            override fun onError(code: Int) {
                InvocationData.setReferralCode(null)
                view?.hideProgress()
                if (code == STATUS_UNKNOWN_REFERRAL) {
                    view?.removeReferralCode()
                    view?.showReferralValidationError(false)
                } else {
                    view?.showDefaultError()
                }
            }

            override fun onFailure(throwable: Throwable) {
                InvocationData.setReferralCode(null)
                view?.hideProgress()
                view?.showError()
            }
        })
    }

    private companion object {
        /** A member's referral code: letters and digits. */
        val CODE = Regex("[A-Za-z0-9]{4,12}")
        const val STATUS_UNKNOWN_REFERRAL = 38
    }
}

/** The field's watcher: every change goes to the screen as [ReferralTextListener.afterTextChanged]. */
class ReferralTextWatcher(private val field: EditText, private val listener: ReferralTextListener) : TextWatcher {
    interface ReferralTextListener {
        fun afterTextChanged(view: View, text: Editable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) = listener.afterTextChanged(field, s)
}

/** The app's schedulers, as the referral step names them. */
object SchedulerHolder {
    @JvmStatic
    fun instance(): BaseSchedulerProvider = SchedulerProviders.get()
}

/** An analytics event by its label. */
object ProfileCollector {
    @JvmStatic
    fun collect(eventName: String, context: Context) = app.AnalyticsTracker.trackButtonClick(eventName, context)
}

/** The referral field's look: its layout's hint shows above the field once it has focus or text. */
object ProfileStyler {
    @JvmStatic
    fun applyStyle(field: TextInputEditText, context: Context, layout: TextInputLayout) {
        layout.isHintAnimationEnabled = true
        layout.isHintEnabled = true
    }
}

/** The registration's steps in order (CoreConstants.EventDataKeys.Analytics), as the progress bar names them. */
interface AnalyticsConfig {
    val selectedKey: String
    fun getKeys(context: Context): List<String>
}

/** The referral step's place in the registration (the code entry comes after the verified number). */
class AnalyticsConfigImpl : AnalyticsConfig {
    override val selectedKey = CoreConstants.EventDataKeys.Analytics().socialReferralCodeScreen
    override fun getKeys(context: Context): List<String> =
        CoreConstants.EventDataKeys.Analytics().screenFlow(context) + selectedKey
}

/** The referral step's transitions (the app's transition set). */
typealias TransitionHint = app.TransitionType

/** The app bar of the host: title, navigation icon with its click, background. */
fun NavigationHost.setToolbar(title: String, iconResId: Int, backgroundResId: Int, onNavigation: View.OnClickListener?, layoutResId: Int) =
    showAppBar(title, iconResId, backgroundResId, onNavigation, layoutResId)

/** The data-use consent the referral step can ask for. */
fun ProfileUpdater.helper(): UdrConsentDialog = UdrConsentDialog

object UdrConsentDialog {
    fun show(context: Context?) {
        context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.referral_udr_consent)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
