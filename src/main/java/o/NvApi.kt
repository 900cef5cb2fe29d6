/*
 * Declares three calls that each send a request object as the body and return an RxJava Observable
 * of the matching response type; all three carry the same "xmlBPme" path value and the
 * RuntimeMarker annotation.
 */
package o

import com.bp.mobile.bpme.rivendelllibrary.retrofit.model.rivcalls.accessToken.RequestNvGeneral
import com.bp.mobile.bpme.rivendelllibrary.retrofit.model.rivcalls.accessToken.ResponseNvGeneral
import io.reactivex.Observable
import o.RootTelemetryConfigManager
import retrofit2.http.Body

interface NvApi {
    @RootTelemetryConfigManager(path = "xmlBPme")
    @RuntimeMarker
    fun getNvcip(@Body requestNvcip: RequestNvGeneral.RequestNvcip): Observable<ResponseNvGeneral.ResponseNvcip>

    @RootTelemetryConfigManager(path = "xmlBPme")
    @RuntimeMarker
    fun getNvo(@Body requestLogin: RequestNvGeneral.RequestNvo): Observable<ResponseNvGeneral.ResponseNvo>


    @RootTelemetryConfigManager(path = "xmlBPme")
    @RuntimeMarker
    fun requestCookie(@Body chpargyCookie : CookieRequest):Observable<CookieResponse>
}
