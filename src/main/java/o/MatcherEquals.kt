package o

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.RequestVnrGeneral
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.ResponseVnrGeneral
import io.reactivex.Single

/** The loyalty service's enrolment call (XML `vnrcip`): the signed-in customer's new rewards card. */
interface MatcherEquals {
    @RequestHeaders("Content-Type: text/xml", "Accept-Charset: ISO-8859-1")
    @RequestTag(tag = "xmlBPme")
    @RuntimeMarker
    fun fetch(@Payload request: RequestVnrGeneral.Payload): Single<ResponseVnrGeneral.ResponseVnrcip>
}
