/*
 * Declares one call that sends a card-update request with XML headers and emits one profile
 * response.
 */
package o;

import io.reactivex.Single;

public interface ProfileCardUpdateApi {

    @RequestHeaders({"Content-Type: text/xml", "Accept-Charset: ISO-8859-1"})
    @RequestTag(tag = "xmlBPme")
    @ApiEndpoint
    Single<ProfileResponse> fetch(@Payload CardUpdateRequest request);
}
