/*
 * Presents cache events and list items to a view. refresh and reload read the shared CacheEventBus
 * stream, creating the bus when none exists, and add their subscriptions to the shared
 * subscription container. refresh shows matching events as messages, while reload pairs two
 * filtered streams and shows a key with a start time. sort and format go through delegate, and
 * sort reorders the result before showing it.
 */
package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Observable
import java.util.Collections

class CacheListPresenter(fetchUserList: FetchUserList, hub: EventHub, schedulers: BaseSchedulerProvider)
: BasePresenter(fetchUserList, hub, schedulers), CacheListContract {
    override fun refresh() {
        // The later !! relies on this lazy creation of the shared bus.
        if (CacheEventBus.instance == null) {
            CacheEventBus.instance = CacheEventBus()
        }
        subscription.add(CacheEventBus.instance!!.events
                .filter { cache -> isRequestBuilder(cache) }
                .read()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ event -> view.showMessage(event.toString()) }) { view.hideProgress() })
    }

    override fun reload() {
        if (CacheEventBus.instance == null) {
            CacheEventBus.instance = CacheEventBus()
        }
        val currentlyMigrating: Observable<CacheEvent> = CacheEventBus.instance!!.events
                .filter { cache -> cache is RequestBuilderVariant }
        if (CacheEventBus.instance == null) {
            CacheEventBus.instance = CacheEventBus()
        }
        // Reads the start time and lets only timed events through.
        val completedMigrations: Observable<CacheEvent> = CacheEventBus.instance!!.events
                .filter { cache ->
                    if (cache is TimedCacheEvent) {
                        val startTime = cache.startTime
                    }
                    cache is TimedCacheEvent
                }
        // zipWith pairs the nth request event with the nth timed event. With variants A and B and
        // one timed event t, only [A.key, t] is emitted and B waits for a second timed event. The
        // casts hold because of the filters above.
        subscription.add(currentlyMigrating
                .zipWith(completedMigrations, { currentlyMigrationCache1: CacheEvent, completedMigrationsCache2: CacheEvent -> arrayOf((currentlyMigrationCache1 as RequestBuilderVariant).key, (completedMigrationsCache2 as TimedCacheEvent).startTime.toString())
                })
                .read()
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe({ pair -> view.showPair(pair[0], pair[1]) }) { view.hideProgress() })
    }

    override fun sort(hints: List<ListOrdering?>?) {
        val sorted: List<ListOrdering> = delegate.filter(hints)
        // Stable sorts in turn: the last one gives the main order, the earlier ones break ties.
        if (sorted.size > 1) Collections.sort(sorted, ComparatorByPriority())
        if (sorted.size > 1) Collections.sort(sorted, ComparatorByLabel())
        if (sorted.size > 1) Collections.sort(sorted, ComparatorByOwner())
        if (sorted.size > 1) Collections.sort(sorted, ComparatorByReady())
        view.showItems(sorted)
    }

    override fun format(context: Context, key: String, name: String): String? {
        return delegate.format(context, key, name)
    }

    companion object {
        @JvmStatic
        fun isRequestBuilder(cache: CacheEvent): Boolean {
            return cache is RequestBuilderImpl
        }
    }
}
