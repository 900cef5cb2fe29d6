package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import o.AuthApi
import o.IdentityHit
import o.LinkedCardsResponse
import o.ServiceFactory
import o.ServiceLocator
import retrofit2.HttpException
import retrofit2.http.POST
import retrofit2.http.Path

// The payment cards linked to the rewards card, as app/LinkedCardsPresenter.java calls them (written from its
// calls). Nothing in the tree creates the presenter or implements its view.

/** The linked cards screen as its presenter drives it. */
interface LinkedCardsView : BaseView {
    fun showStep(step: Int, label: String, count: Int)
    fun showNoLinkedCards()
    fun showLinkedCards(cards: List<String>)
    fun setLoading(loading: Boolean)
    fun showStepResult(step: Int, enabled: Boolean)
    fun onToggleChanged(enabled: Boolean)
    fun showToggleState(enabled: Boolean)
    fun setActionEnabled(enabled: Boolean)
    fun onActivated()
}

/** The presenter's calls. */
interface LinkedCardsActions : BasePresenter {
    fun getProgressPercent(step: Int): Int
    fun onStepSelected(step: Int, count: Int)
    fun loadLinkedCards(cardNumber: String)
    fun toggle(step: Int)
    fun activate(step: Int)
}

/** The four steps of the linked cards' progress, with the label each shows. */
enum class ProgressStep(@JvmField val label: String) {
    LINKED_CARDS("Linked cards"),
    ENABLE_CARD("Enable card"),
    ACTIVATE_CARD("Activate card"),
    DONE("Done")
}

/** The linked cards' answer: the cards, or the service's status code (35, 31: the sign-in must be renewed), or a failure. */
interface ResponseCallback {
    fun onSuccess(response: o.AuthResponse)
    fun onFailure(code: Int)
    fun onError(throwable: Throwable)
}

/** The linked cards' numbers (masked) as the presenter reads them. */
class LinkedCardNumbers(private val numbers: List<String>) : LinkedCardsResponse {
    override fun getExtraLinkedCardNumbers(): List<String> = numbers
}

/** A renewed sign-in: the linked cards are read again; else the progress ends. */
class ReauthenticationCallback(private val presenter: LinkedCardsPresenter<*>) {
    fun onSuccess() {
        if (o.AppComponent.instance == null) o.AppComponent.instance = o.AppComponent()
        presenter.loadLinkedCards(o.AppComponent.instance.session.getCardNumber())
    }

    fun onFailure() {
        LinkedCardsPresenter.getViewCallback(presenter)?.hideProgress()
    }
}

/** The rewards service's calls of a linked card: switched on or off, activated. */
interface LinkedCardsApi {
    @POST("cards/{cardNumber}/toggle")
    fun toggle(@Path("cardNumber") cardNumber: String): Single<Any>

    @POST("cards/{cardNumber}/activate")
    fun activate(@Path("cardNumber") cardNumber: String): Single<Any>
}

/** The linked cards' repository (AppComponent.cardsRepository). */
class CardsRepository {
    private fun api(): LinkedCardsApi =
        ServiceFactory.create(LinkedCardsApi::class.java, "https://au-api.example/loyalty/v1/", true)

    /** The member's linked cards (the loyalty service's XML `linkedcards`, o/IdentityHit.kt, which caches them). */
    fun fetchLinkedCards(context: Context, cardNumber: String, subscription: CompositeDisposable, callback: ResponseCallback) {
        subscription.add(IdentityHit.obtain(context)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                IdentityHit.save(answer)
                callback.onSuccess(LinkedCardNumbers(IdentityHit.cards(answer).orEmpty().map { it.cardNumber }))
            }, { error ->
                // An unknown or expired sign-in is the service's status 35.
                if (error is HttpException) callback.onFailure(if (error.code() == 401) 35 else error.code())
                else callback.onError(error)
            }))
    }

    /** Renews the sign-in's token. */
    fun reauthenticate(context: Context, subscription: CompositeDisposable, callback: ReauthenticationCallback) {
        subscription.add(AuthApi().fetchAccessToken(context)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess() }, { callback.onFailure() }))
    }

    fun toggleCard(context: Context, subscription: CompositeDisposable, cardNumber: String): Single<Any> =
        api().toggle(cardNumber)

    fun activateCard(context: Context, cardNumber: String): Single<Any> = api().activate(cardNumber)
}

/** The member's session as the linked cards read it: the rewards card's number ("" when none is known). */
class CardSession {
    fun getCardNumber(): String {
        val context = core.AppContextHolder.instance?.provider?.getContext()
            ?: o.ActivityHolder.instance?.activityRef?.get() ?: return ""
        return ServiceLocator.get().rewardsManager.cardNumber(context).orEmpty()
    }
}

/** Shows an error dialog over the current activity. */
class ErrorNotifier {
    fun show(title: String, message: String) {
        val activity = o.ActivityHolder.instance?.activityRef?.get() ?: return
        androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}

/** A switched card: the toggle is flipped and the step's result shown. */
class ToggleSuccessHandler(private val presenter: LinkedCardsPresenter<*>, private val step: Int) : Consumer<Any> {
    override fun accept(t: Any) = LinkedCardsPresenter.onToggleSuccess(presenter, step)
}

class ToggleErrorHandler(private val presenter: LinkedCardsPresenter<*>) : Consumer<Throwable> {
    override fun accept(t: Throwable) = LinkedCardsPresenter.onToggleError(presenter)
}

class ActivateSuccessHandler(private val presenter: LinkedCardsPresenter<*>, private val step: Int) : Consumer<Any> {
    override fun accept(t: Any) = LinkedCardsPresenter.onActivateSuccess(presenter, step)
}

class ActivateErrorHandler(private val presenter: LinkedCardsPresenter<*>) : Consumer<Throwable> {
    override fun accept(t: Throwable) = LinkedCardsPresenter.onActivateError(presenter)
}
