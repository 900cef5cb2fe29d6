package app

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler the splash frame streams are subscribed on, away from the main thread.
 */
object SubscriptionSchedulers {

    @JvmStatic
    fun scheduler(): Scheduler = Schedulers.computation()
}
