/*
 * Decides whether a screen shows its dialog at once or first waits for messages to load, and runs
 * that wait as a one-second RxJava poll. showDialog polls only when the polling task is enabled
 * and the message serializer is not yet ready; otherwise the holder's dialog factory shows the
 * dialog on the given host. startPolling records an event, checks the serializer every second,
 * passes the first tick after it reports loaded to PollResultHandler on the main thread, and adds
 * the subscription to the host's disposables.
 */
package o

import android.content.Context
import o.CoBrandHost as ButtonController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Predicate
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.observable.ObservableRepeatUntil
import io.reactivex.internal.operators.observable.ObservableTake
import io.reactivex.plugins.RxJavaPlugins
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class TimedPollingAction(private val button: ButtonController) : Lambda<Unit>(0), Function0<Unit> {

    companion object {
        @JvmStatic
        fun showDialog(button: ButtonController) {
            ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
            if (ProfileHolder.instance!!.pollingTask.isEnabled() &&
                !ProfileHolder.instance!!.messageSerializer.isReady()) {
                ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
                TimedPollingAction(button).startPolling()
            } else {
                ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
                // The host is cast to Context, so it must be one, or this throws
                // ClassCastException.
                ProfileHolder.instance!!.dialogFactory().show(button as Context)
            }
        }
    }

    override fun invoke() {
        startPolling()
    }

    fun startPolling() {

        EventTracker.track(EventTracker.Event.FNBO_SCREEN)

        // interval emits 0, 1, 2 and so on, one value per second, on RxJava's computation
        // scheduler.
        val ticks = Observable.interval(1, TimeUnit.SECONDS)
        val stopCondition = BooleanSupplier {
            ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
            ProfileHolder.instance!!.messageSerializer.isLoaded()
        }
        Objects.requireNonNull(stopCondition, "stop is null")
        val untilStopped = RxJavaPlugins.onAssembly(ObservableRepeatUntil(ticks, stopCondition))
        val predicate = Predicate<Long> {
            ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
            ProfileHolder.instance!!.messageSerializer.isLoaded()
        }
        Objects.requireNonNull(predicate, "predicate is null")
        // Ticks pass only once the serializer reports loaded, and earlier ticks are dropped; with
        // the serializer loaded on the third check, tick 2 is the first to pass.
        val filtered = RxJavaPlugins.onAssembly(ObservableFilter(untilStopped, predicate))
        // take(1) completes after the first loaded tick and disposes the upstream interval, so
        // polling stops.
        val limited = RxJavaPlugins.onAssembly(ObservableTake(filtered, 1L))
        val scheduler = AndroidSchedulers.mainThread()
        val bufferSize = Observable.bufferSize()
        Objects.requireNonNull(scheduler, "scheduler is null")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // Results are delivered on the main thread; errors go to Functions.ON_ERROR_MISSING, which
        // reports them to RxJavaPlugins.
        val disposable = RxJavaPlugins.onAssembly(ObservableObserveOn(limited, scheduler, false, bufferSize))
            .subscribe(PollResultHandler(button), Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION, Functions.emptyConsumer())

        // disposables must be non-null here, or the !! throws after the subscription has already
        // started.
        button.disposables!!.add(disposable)
    }
}
