package o

import android.content.Context
import android.view.View
import app.BaseNavigationActivity
import app.CustomSnackbar
import app.FlowHost
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * Linking a rewards card by its number, as o/SignalCore.kt (the link screen's base) names its parts. Its dialog
 * buttons (o/SignalConstants.kt) are the join screen's too.
 */

/**
 * The link screen's presenter: the screen's names (onCardDetailsChanged, onSubmit, onCardErrorChecked) over the link
 * presenter's (o/CardLinkPresenter.kt: validate, read, onEmpty).
 */
interface SignalModuleDetails : BasePresenter {
    fun validate(cardNumber: String, cvv: String)
    fun onEmpty(id: CharSequence?)
    fun read(validationResult: String, email: String)
    fun onCardDetailsChanged(cardNumber: String, cvv: String) = validate(cardNumber, cvv)
    fun onSubmit(cardNumber: String, cvv: String) = read(cardNumber, cvv)
    fun onCardErrorChecked(error: CharSequence?) = onEmpty(error)
}

/** The link screen as its presenter drives it. */
interface SignalHit : BaseView {
    fun setFinishButtonEnabled(isFinishButtonEnabled: Boolean)
    fun resetError()
    fun goBack()
    fun showDialog(
        title: String?, message: String?, positiveText: String?, positiveButtonCallback: (() -> Unit)?,
        negativeText: String?, negativeButtonCallback: ((String) -> Unit)?
    )
    fun showNumberPrefilledInDialer(number: String)
    fun updateComposer(shouldRestoreText: Boolean)
}

/** The card fields' watcher: the form's FieldTextWatcher under the link screen's name. */
class CardTextWatcher(field: View, listener: Listener) : FieldTextWatcher(field, listener) {
    interface Listener : FieldTextWatcher.Listener
}

/**
 * The activity that keeps a screen's pending message text while it is away (the link screen sets it): the callback
 * takes the back press while set (the activity's CallbackHostActivity), null gives it back.
 */
interface ComposerHost {
    fun setCallback(callback: MessageCenterInteractionTypeConverter?) {
        (this as? app.CallbackHostActivity)?.setCallback(callback?.let { interaction -> { interaction.execute() } })
    }
}

/** The dialog's dismissal, as o/DismissCallback.kt names it: the pending message text is restored. */
fun SignalCore.Companion.write(fragment: SignalCore<*>) = resetComposer(fragment)

/** Styles the app bar of the activity shown now (title, navigation icon, background). */
class ToolbarStyler {
    val toolbar = Toolbar()

    class Toolbar {
        fun setup(title: String, navigationIcon: Int, background: Int) {
            (currentActivity() as? FlowHost)?.setupToolbar(title, navigationIcon, background)
        }
    }

    companion object {
        @JvmField
        var instance: ToolbarStyler? = null
    }
}

/**
 * The link screen as the link presenter (o/CardLinkPresenter.kt) names it: the same screen (SignalHit) under the
 * presenter's names. [write] with no argument is the screen's own "card linked" notice.
 */
interface SignalHitsDatabase : SignalHit {
    fun write()
    /** The finish button follows whether both fields are complete. */
    fun read(enabled: Boolean) = setFinishButtonEnabled(enabled)
    fun onInputEmpty() = resetError()
    /** Leaves the link screen. */
    fun read() = goBack()
    /** The pending message text kept (false) or restored (true). */
    fun write(restore: Boolean) = updateComposer(restore)
    fun onCallNow(number: String) = showNumberPrefilledInDialer(number)
}

/** The link screen's presenter: a card number of 12 digits and its 3-digit CVV, linked through the loyalty service. */
class SignalTemplatePresenter(context: Context, database: SignalHitsDatabase, schedulerProvider: BaseSchedulerProvider) :
    CardLinkPresenter(context, database, schedulerProvider)

/** What a card link tells its caller: linked, refused with the service's status, or not answered. */
interface LinkCardCallback {
    fun onSuccess()
    fun onError(code: Int)
    fun onFailure()
}

/** Messages over the activity shown now (the link presenter's generic error). */
class Alerts {
    fun showError(title: String, message: String) {
        (currentActivity() as? BaseNavigationActivity)?.showMessage(title, message)
    }
}

/** The banner the link screen shows: the app's top banner. */
typealias Banner = TopBanner

/** What a banner's close icon acts on (o/SDK.java): the action runs, then the banner closes. */
interface ActionOwner {
    companion object {
        @JvmStatic
        fun onActionClicked(action: kotlin.jvm.functions.Function0<*>?, owner: ActionOwner) =
            CustomSnackbar.dismissWith(action?.let { { it.invoke(); Unit } }, owner as CustomSnackbar)
    }
}

/** The rewards service's card link (JSON, POST /loyalty/v1/cards/link): its answer's `st` is the loyalty status. */
interface CardLinkService {
    @retrofit2.http.POST("cards/link")
    fun link(@retrofit2.http.Body request: CardLinkRequest): io.reactivex.Single<CardLinkResponse>
}

class CardLinkRequest(val cardNumber: String, val cvv: String)

class CardLinkResponse(val st: Int = 0, val cardNumber: String? = null)

/**
 * The link presenter's service calls (ServiceLocator.api): link a card (status 0: linked, the rewards service's
 * `rewardCard`; the member's own card stays the one it gives; another status: the presenter's error for it; no answer:
 * failure), and a fresh loyalty token before a task ([read], the statuses 31 and 35).
 */
class CardLinkApi {
    fun linkCard(
        context: Context, subscription: io.reactivex.disposables.CompositeDisposable, cardNumber: String, cvv: String,
        callback: LinkCardCallback
    ) {
        subscription.add(ServiceFactory.create(CardLinkService::class.java, LINK_BASE, true)
            .link(CardLinkRequest(cardNumber, cvv))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                if (answer.st == 0) {
                    callback.onSuccess()
                } else {
                    callback.onError(answer.st)
                }
            }, { callback.onFailure() }))
    }

    fun read(context: Context, subscription: io.reactivex.disposables.CompositeDisposable, task: Runnable) {
        subscription.add(LoyaltyRewardsManager().fetchAccessToken(context)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ task.run() }, { task.run() }))
    }

    companion object {
        const val LINK_BASE = "https://au-api.example/loyalty/v1/"
    }
}
