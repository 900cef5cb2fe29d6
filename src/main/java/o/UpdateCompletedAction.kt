/*
 * Runs when a user-info update completes and always hides progress first. When refresh is set, it
 * reloads consents on the io scheduler and delivers them on the ui scheduler, with results going
 * to ConsentsLoadedConsumer and failures to UpdateErrorHandler. Otherwise it only shows content.
 */
package o

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.plugins.RxJavaPlugins
import java.util.Objects

class UpdateCompletedAction(private val manager: UserInfoPresenter, private val refresh: Boolean) : Action {

    override fun run() {
        manager.target.hideProgress()
        if (refresh) {
            val context = manager.context
            val disposables = manager.subscription
            val consentsObservable = manager.utils.buildObservable(context)
            // Subscribe on the io scheduler, then observe on the ui scheduler.
            val ioScheduler = manager.schedulerProvider.io()
            Objects.requireNonNull(ioScheduler, "scheduler is null")
            val subscribed = RxJavaPlugins.onAssembly(ObservableSubscribeOn(consentsObservable, ioScheduler))
            val uiScheduler = manager.schedulerProvider.ui()
            val bufferSize = Observable.bufferSize()
            Objects.requireNonNull(uiScheduler, "scheduler is null")
            // Throws IllegalArgumentException if the buffer size is not positive.
            ObjectHelper.verifyPositive(bufferSize, "bufferSize")
            // delayError is false, so an error reaches the ui thread without waiting for items
            // still queued. The disposable joins the presenter's shared subscription container.
            disposables.add(RxJavaPlugins.onAssembly(ObservableObserveOn(subscribed, uiScheduler, false, bufferSize))
                    .subscribe(ConsentsLoadedConsumer(manager), UpdateErrorHandler(manager), Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()))
        } else {
            manager.target.showContent()
        }
    }
}
