/*
 * Declares one call that sends an ApiRequest as XML and emits a single message-center response.
 */
package o;

import io.reactivex.Single;

public interface MessagingApi {

    @RequestHeaders({"Content-Type: text/xml", "Accept-Charset: ISO-8859-1"})
    @RequestTag(tag = "xmlBPme")
    @ApiEndpoint
    Single<MessageCenterResponse> send(@Payload ApiRequest request);
}
