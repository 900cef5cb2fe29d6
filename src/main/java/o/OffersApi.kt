/*
 * Service interface with one call that takes an offer request and emits its response as an
 * Observable.
 */
package o

import io.reactivex.Observable
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer.OfferRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.offer.OfferResponse

public interface OffersApi {
    @RootTelemetryConfigManager(value = "offers")
    fun getOffers(@LibraryVersion request: OfferRequest): Observable<OfferResponse>
}
