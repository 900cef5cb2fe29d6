package o

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException

// The enrolment's code step (o/CardCodeFragment.kt, o/HideNewCodeTask.kt), written from their calls: the code sent
// by SMS to the member's mobile number is typed and checked at the phone verification service (o/LocalDataSource.kt,
// https://login.example/), or sent again. Nothing in the tree opens the step.

/** The code step's base screen (o/CardCodeFragment.kt groups the step's types under it). */
open class BaseCodeFragment : Fragment()

/** The code step's view, as its presenter drives it (o/CardCodeFragment.kt names it EnrollmentView, another interface here). */
interface VerifyCodeView : BaseView {
    fun hideLoading()
    fun setVerifyEnabled(enabled: Boolean)
    fun navigateNext()
    fun setNewCodeVisibility(visibility: Int)
    fun showErrorDialog()
    fun showNetworkErrorDialog()
    fun clearCode()
}

interface VerifyCodePresenter : BasePresenter {
    fun setPinComplete(complete: Boolean)
    fun verifyCode(code: String)
    fun resendCode(phoneNumber: String, sessionToken: String)
    fun detachView()
    fun release()
    fun onTimeout()
}

/** A screen that builds its own presenter. */
interface PresenterLambda

/** The sent codes and their check: the phone verification's data source. */
typealias OtpDataSource = LocalDataSource

/** The enrolment under way: the member's mobile number (with its country code, e.g. "+61412345678") and session. */
class EnrollmentSession {
    var phoneNumber: String = ""
    var sessionToken: String = ""

    companion object {
        @JvmField
        var instance: EnrollmentSession? = null
    }
}

/** Hides the "new code sent" text a while after a code was sent again. */
class ResendCodeTimer(val view: VerifyCodeView) {
    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null

    fun start() {
        cancel()
        task = HideNewCodeTask(this).also { handler.postDelayed(it, SHOWN_MILLIS) }
    }

    fun cancel() {
        task?.let { handler.removeCallbacks(it) }
        task = null
    }

    companion object {
        const val SHOWN_MILLIS = 5000L
    }
}

/**
 * Verify is enabled once the code is complete; the code is checked for the number it was last sent to (right: the
 * next screen; refused: the code is cleared and the error shown; no connection: the network error). Resend sends a
 * new code to the session's number and shows "new code sent" for a while.
 */
class VerifyCodePresenterImpl(
    context: Context,
    view: VerifyCodeView,
    private val dataSource: OtpDataSource,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<VerifyCodeView>(), VerifyCodePresenter {
    private var attached: VerifyCodeView? = view
    private val disposables = CompositeDisposable()
    private val timer = ResendCodeTimer(view)

    override val view: VerifyCodeView?
        get() = attached

    override fun setPinComplete(complete: Boolean) {
        view?.setVerifyEnabled(complete)
    }

    override fun verifyCode(code: String) {
        view?.showProgress()
        disposables.add(dataSource.verifyCode(code).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({
                view?.hideProgress()
                view?.navigateNext()
            }, { error -> fail(error) }))
    }

    override fun resendCode(phoneNumber: String, sessionToken: String) {
        val countryCode = if (phoneNumber.startsWith("+")) phoneNumber.take(3) else ""
        view?.showProgress()
        disposables.add(dataSource.requestCode(phoneNumber.removePrefix(countryCode), countryCode)
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({
                view?.hideProgress()
                view?.clearCode()
                view?.setNewCodeVisibility(View.VISIBLE)
                timer.start()
            }, { error -> fail(error) }))
    }

    private fun fail(error: Throwable) {
        view?.hideProgress()
        view?.hideLoading()
        view?.clearCode()
        if (error is IOException) view?.showNetworkErrorDialog() else view?.showErrorDialog()
    }

    /** The "new code sent" text's time is up. */
    override fun onTimeout() {
        timer.cancel()
        view?.setNewCodeVisibility(View.GONE)
    }

    override fun detachView() {
        attached = null
    }

    override fun release() {
        timer.cancel()
        disposables.clear()
        destroy()
    }
}

/** The step after a verified code: the sign-in page (o/CardCodeFragment.kt asks for it "from settings"). */
object NextScreenFactory {
    fun create(isPasswordlessLogin: Boolean, isRegistration: Boolean, isSocialLogin: Boolean, isFromSettings: Boolean): Fragment =
        app.LoginFragment.newInstance(isPasswordlessLogin, isRegistration, isSocialLogin, isFromSettings)
}

/** "Cancel enrolment" confirmed: the step closes. */
class ConfirmCancelListener(private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }
}

/** The main screen's back press goes to [listener] while a screen holds it (null: back as usual). */
fun HostActivity.setActionListener(listener: (() -> Unit)?) =
    setBackHandler(listener?.let { MessageCenterInteractionTypeConverter { it() } })

fun MainScreenNavigator.setupToolbar(
    title: String?, iconResId: Int, backgroundResId: Int, navigationClick: View.OnClickListener?, layoutResId: Int
) {
    (NavigationTarget.activity() as? ToolbarHost)?.setupToolbar(title, iconResId, backgroundResId, navigationClick, layoutResId)
}

fun MainScreenNavigator.navigateTo(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation) =
    openFragment(fragment, addToBackStack, replace, transition)

/** An analytics event, as the code step logs it. */
fun app.EventLogger.log(name: String, context: Context?) = logEvent(context, name)
