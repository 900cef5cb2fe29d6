package o

import android.content.Context
import app.IconCompatParcelizer
import o.CoBrandHost as ButtonController
import io.reactivex.Observable
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Polls for the message serializer on behalf of a ButtonController; the subscription is stored in
 * its disposables.
 */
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
                ProfileHolder.instance!!.dialogFactory().show(button as Context)
            }
        }
    }

    override fun invoke() {
        startPolling()
    }

    fun startPolling() {

        EventTracker.track(EventTracker.Event.FNBO_SCREEN)

        // Both the stop condition and the filter below check messageSerializer.isLoaded() on each
        // tick.
        val ticks = Observable.interval(1, TimeUnit.SECONDS)
        val stopCondition = StopCondition {
            ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
            ProfileHolder.instance!!.messageSerializer.isLoaded()
        }
        Objects.requireNonNull(stopCondition, "stop is null")
        val untilStopped = ObservableHooks.wrap(StopConditionObservable(ticks, stopCondition))
        val predicate = ItemPredicate<Long> {
            ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
            ProfileHolder.instance!!.messageSerializer.isLoaded()
        }
        Objects.requireNonNull(predicate, "predicate is null")
        val filtered = ObservableHooks.wrap(PredicateObservable(untilStopped, predicate))
        // Limits the stream to one item, so PollResultHandler receives at most one result per
        // call.
        val limited = ObservableHooks.wrap(CountObservable(filtered, 1L))
        val scheduler = SchedulerSource.get()
        val bufferSize = Observable.bufferSize()
        Objects.requireNonNull(scheduler, "scheduler is null")
        Checks.verify(bufferSize, "bufferSize")
        val disposable = ObservableHooks.wrap(SchedulerObservable(limited, scheduler, false, bufferSize))
            .RemoteActionCompatParcelizer(PollResultHandler(button), DefaultCallbacks.errorHandler,
                DefaultCallbacks.completeAction, DefaultCallbacks.subscribeHandler())

        // Throws if button.disposables is null; otherwise the subscription is kept there for later
        // disposal.
        button.disposables!!.IconCompatParcelizer(disposable)
    }
}
