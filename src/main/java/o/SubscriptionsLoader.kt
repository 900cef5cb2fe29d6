/*
 * Singleton that exposes subscription updates and a reset, both from SubscriptionsStore.
 * Initialising it creates an authenticated KonductorConfig service through ServiceFactory and a
 * SubscriptionsClient built on that service.
 */
package o

import io.reactivex.Observable
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.history.Subscription

public object SubscriptionsLoader {

    private val audienceService : KonductorConfig = ServiceFactory.create(
        KonductorConfig::class.java, "https://api.example/", authenticated = true)
    // Created only for the side effects of its construction.
    private val subscriptionsClient = SubscriptionsClient(audienceService)
    private val subscriptionsHelper = SubscriptionsStore
    fun getSubscriptions() : Observable<List<Subscription>> = subscriptionsHelper.observeSubscriptions()
    fun refresh() = subscriptionsHelper.reset()
}
