package o

import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import io.reactivex.Single
import java.math.BigDecimal
import o.MbassResponse as ValueHolder
import retrofit2.http.GET as HttpGet
import retrofit2.http.Query as QueryParam

interface StoreApi {

    /**
     * Single emits the whole list once or signals an error.
     */
    @HttpGet("v1/site-check-in")
    fun siteCheckIn(
        @QueryParam("longitude") longitude: BigDecimal,
        @QueryParam("latitude") latitude: BigDecimal,
        @QueryParam("radius") radius: Double
    ): Single<ValueHolder<List<StoreResponse>>>
}
