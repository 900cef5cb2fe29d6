/*
 * Singleton that fetches offer rewards through an authenticated OffersApi built by ServiceFactory
 * and sums their values. Loading the object first constructs a RewardsSetup.
 */
package o

import io.reactivex.Observable
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer.OfferRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer.Reward

public object JsonObjectVariantSerializer  {

    init {
        // Created only for the side effects of its construction.
        RewardsSetup()
    }

    /**
     * The response stream is filtered and then flattened with flatMap. Errors are not delayed and
     * there is no limit on concurrent inner sources.
     */
    fun getRewards(
        request : OfferRequest
    ): Observable<List<Reward> > = ServiceFactory.create(
        OffersApi::class.java, "https://api.example/loyalty/xapi/v1/", true)
        .getOffers(request)
        .filter(IdentityConstants)
        .flatMap(IdentityConstants.EventDataKeys.Analytics, false, Int.MAX_VALUE, Observable.bufferSize())

    fun totalValue(
        list: List<Reward> )
    : Double
    {
        // Values are added in list order, and an empty list gives 0.0.
        var sum = 0.0
        list?.let {
            for (element in list) {
                sum += element.value
            }
        }
        return sum
    }

}
