/*
 * Presents the challenges screen: it fetches challenges, order details and promo code results
 * through the interactor on the io scheduler, receives them on the ui scheduler, and drives the
 * view's progress, interaction, list, empty and retry states. Every subscription goes into the
 * inherited subscription container. A failed load offers a retry that runs the same call again,
 * and a started promo code leads back to loadChallenges.
 */
package o

import android.os.Bundle
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.plugins.RxJavaPlugins
import java.util.Objects

class LifecycleListenerHubBooted(private val interactor: LifecycleConstants.EventDataKeys.Identity, private val challengesView: LifecycleListenerRequestContent, private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<LifecycleListenerRequestContent>(), LifecycleConstants.EventDataKeys {

    /**
     * Set only by restore; reading it before restore runs throws.
     */
    private lateinit var asInteractionSource: ScreenState
    private val tag = javaClass.name

    override fun loadChallenges() {
        // When the interactor declines, nothing is fetched and the view is left unchanged.
        if (interactor.shouldLoadChallenges()) {
            val disposables = subscription
            val challenges = interactor.getChallenges()
            val ioScheduler = schedulerProvider.io()
            Objects.requireNonNull(ioScheduler, "scheduler is null")
            // These wrappers do what subscribeOn(io) and observeOn(ui) do, with errors not delayed
            // and the default buffer size.
            val subscribedOn = RxJavaPlugins.onAssembly(ObservableSubscribeOn(challenges, ioScheduler))
            val uiScheduler = schedulerProvider.ui()
            val bufferSize = Observable.bufferSize()
            Objects.requireNonNull(uiScheduler, "scheduler is null")
            ObjectHelper.verifyPositive(bufferSize, "bufferSize")
            // Mapped challenges are shown when any exist; when the mapping is empty, the
            // no-challenges state is shown.
            disposables.add(RxJavaPlugins.onAssembly(ObservableObserveOn(subscribedOn, uiScheduler, false, bufferSize))
                .subscribe(
                    { items ->
                        items.let(interactor::toChallenges).takeIf { it.isNotEmpty() }
                            ?.let(challengesView::showChallenges) ?: challengesView.showNoChallenges()
                    },
                    // on an error the view offers to load again
                    { challengesView.showRetry { loadChallenges() } },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()))
        }
    }

    override fun loadDetails(orderId: String) {
        // Progress and disabled interaction are set before subscribing and both outcomes undo
        // them; only an error adds a retry with the same orderId, and the loaded details are not
        // used here.
        challengesView.showProgress()
        challengesView.setInteractionEnabled(false)
        val disposables = subscription
        val details = interactor.getDetails(orderId)
        val ioScheduler = schedulerProvider.io()
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        val subscribedOn = RxJavaPlugins.onAssembly(SingleSubscribeOn(details, ioScheduler))
        val uiScheduler = schedulerProvider.ui()
        Objects.requireNonNull(uiScheduler, "scheduler is null")
        disposables.add(RxJavaPlugins.onAssembly(CIPAccessTokenInterceptor(subscribedOn, uiScheduler))
            .subscribe({
                challengesView.hideProgress()
                challengesView.setInteractionEnabled(true)
            }, {
                challengesView.hideProgress()
                challengesView.setInteractionEnabled(true)
                challengesView.showRetry { loadDetails(orderId) }
            }))
    }

    override fun restore(savedSaveData: Bundle) {
        // The state is stored under ScreenState's class name. A missing key or a value of another
        // type throws, and only PROGRESS brings back the progress display.
        asInteractionSource = savedSaveData.getSerializable(ScreenState::class.java.name)!! as ScreenState
        if (asInteractionSource == ScreenState.PROGRESS) {
            challengesView.restoreProgress()
        }
    }

    /** Arguments that hold a kept screen state restore it. */
    override fun handleArguments(arguments: Bundle) {
        // The key check keeps restore from failing on arguments that hold no saved state.
        if (arguments.containsKey(ScreenState::class.java.name)) restore(arguments)
    }

    /** Starts the challenge of [promoCode] for the member; once started, the carousel reloads and shows its progress. */
    override fun applyPromoCode(promoCode: String) {
        challengesView.showProgress()
        challengesView.setInteractionEnabled(false)
        subscription.add(interactor.validatePromoCode(promoCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ started ->
                challengesView.hideProgress()
                challengesView.setInteractionEnabled(true)
                // A refused code is handled like an error; whether a reload happens still depends
                // on shouldLoadChallenges.
                if (started) loadChallenges() else handleError(this)
            }, LifecycleConstants.HubErrorConsumer(this)))
    }

    companion object {
        /** A start that failed or was refused: the progress ends and the carousel offers to load again. */
        @JvmStatic
        fun handleError(hub: LifecycleListenerHubBooted) {
            hub.challengesView.hideProgress()
            hub.challengesView.setInteractionEnabled(true)
            hub.challengesView.showRetry { hub.loadChallenges() }
        }
    }
}
