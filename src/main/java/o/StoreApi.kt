/*
 * Retrofit service with one GET call that sends longitude, latitude and radius as query parameters
 * and emits a single wrapped list of store responses.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import io.reactivex.Single
import java.math.BigDecimal
import o.MbassResponse as ValueHolder
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreApi {

    @GET("v1/site-check-in")
    fun siteCheckIn(
        @Query("longitude") longitude: BigDecimal,
        @Query("latitude") latitude: BigDecimal,
        @Query("radius") radius: Double
    ): Single<ValueHolder<List<StoreResponse>>>
}
