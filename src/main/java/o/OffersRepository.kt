/*
 * Exposes marketing-offer data as Kotlin flows backed by a polling scheduler from a lazily created
 * ServiceLocator singleton. marketingOffers saves the user's loyalty card number when user info
 * exists, then emits one Boolean from the scheduler. offersCount wraps the callback-based fetch in
 * a callbackFlow that yields one count pair.
 */
package o

import android.app.Application
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

class OffersRepository(private val application: Application, private val disposables: CompositeDisposable) : OffersSource {

    private val scheduler: MessagePollingScheduler

    /**
     * The locator must exist before the scheduler is read from it.
     */
    init {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        scheduler = ServiceLocator.instance.messagePollingScheduler
    }

    override fun marketingOffers(): Flow<Boolean> = flow {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        with(ServiceLocator.instance.userInfoProvider) {
            // With no user info nothing is saved, but the offer check still runs.
            userInfo(application)?.also { userInfo ->
                saveLoyaltyCardNumber(userInfo.loyaltyCardNumber)
            }
            emit(scheduler.hasOffers(application))
        }
    }

    override fun offersCount(): Flow<Pair<Int, Int>> = callbackFlow {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        // The card number is read each time the flow is collected.
        scheduler.fetchMarketingOffers(
            application,
            disposables,
            ServiceLocator.instance.userInfoProvider.loyaltyCardNumber(),
            OffersCountCallback(this))
        awaitClose {} // stays open until the callback closes the channel
    }

    companion object
}
