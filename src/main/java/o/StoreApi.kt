package o

import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import io.reactivex.Single
import java.math.BigDecimal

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
