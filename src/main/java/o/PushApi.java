/*
 * Retrofit service that posts a push request body and emits the payload.
 */
package o;

import io.reactivex.Single;

public interface PushApi
{
  @ServiceName(value="xmlBPme")
  @RuntimeMarker
  public abstract Single<PushNotificationPayload> send(@Body PushRequestBody paramPushRequestBody);
}
