/*
 * Declares one call that sends card token information with XML headers and emits a single
 * user-data response.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;

import io.reactivex.Single;

public interface UserDataApi {

    @RequestHeaders({"Content-Type: text/xml", "Accept-Charset: ISO-8859-1"})
    @RequestTag(tag = "xmlBPme")
    @RuntimeMarker
    Single<GetUserDataResponse> fetch(@Payload CardTokenInfo request);
}
