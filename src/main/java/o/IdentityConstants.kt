/*
 * Holds reactive helpers for offer data: the outer object reads an OfferResponse's status,
 * Analytics wraps its rewards in a one-item Observable, Audience exposes a resettable subscription
 * stream and EventHub owns one transaction subject per instance. DataStoreKeys and Defaults are
 * CachedValue types for progress details and reward lists.
 */
package o

import com.bp.mobile.bpme.rewardsmanagerlibrary.model.ProgressbarDetails
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.Reward
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.history.Subscription
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.history.Transaction
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer.OfferResponse
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer.Reward as OfferReward
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

object IdentityConstants : Condition<OfferResponse> {

    /**
     * Returns the status flag as is; a null offerResponse or null status throws
     * NullPointerException instead of giving false.
     */
    override fun write(response: OfferResponse): Boolean =
        response.offerResponse?.status!!

    class DataStoreKeys : CachedValue<ProgressbarDetails>()

    class Defaults : CachedValue<List<Reward>>()

    class EventDataKeys {

        object Analytics : Function<OfferResponse, ObservableSource<List<OfferReward>>> {
            /**
             * A null offerResponse or rewards list ends the stream with a NullPointerException.
             */
            override fun apply(response: OfferResponse): ObservableSource<List<OfferReward>> =
                Observable.just(response.offerResponse?.rewards!!)
        }

        object Audience {
            /**
             * Replaced, not cleared, by reset, so observables obtained earlier stay attached to
             * the old subject.
             */
            private var subscriptions: Subject<List<Subscription>> = BehaviorSubject.create()

            // Errors in the stream fall back to an empty list.
            @JvmStatic
            fun observeSubscriptions(): Observable<List<Subscription>> =
                subscriptions.hide().onErrorReturn { emptyList() }

            @JvmStatic
            fun reset() {
                subscriptions = BehaviorSubject.create()
            }
        }

        class Configuration(private val konductorConfig: KonductorConfig)

        class EventHub {
            /**
             * Seeded in init so that, as a BehaviorSubject, it hands each new subscriber an empty
             * list before any real data arrives.
             */
            @JvmField
            val transactions: Subject<List<Transaction>> = BehaviorSubject.create()

            init {
                transactions.onNext(emptyList())
            }
        }
    }

    class UrlKeys {
        companion object
    }
}
