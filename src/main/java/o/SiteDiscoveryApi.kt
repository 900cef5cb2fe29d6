package o

import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse
import io.reactivex.Single
import retrofit2.Response

/**
 * The interface for site discovery related REST APIs.
 */
interface SiteDiscoveryApi {

    /**
     * Each call emits one result for the given site id, then completes.
     */
    @toResponseTask(path = "v1/site-discovery-info/{siteId}")
    fun siteDetails(@ServiceSpecificExtraArgs(name = "siteId") siteId: String?):
            Single<Response<SiteDetailsResponse>>

}
