/*
 * Error handler for the enrolment flow: it clears the status, posts the enrolment error event and
 * stops the service. The error itself is cast to Throwable, so any other object throws
 * ClassCastException.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent;
import io.reactivex.functions.Consumer;

public final class ErrorStatusConsumer
  implements Consumer
{
  private SyncService service;

  public ErrorStatusConsumer(SyncService paramSyncService)
  {
    service = paramSyncService;
  }

  @Override
  public final void accept(Object paramObject)
  {
    SyncService localSyncService = service;
    ((Throwable)paramObject).getMessage();
    SyncService.setStatus("");
    SyncService.postEvent(RivendellEnrolmentEvent.ERROR_ENROLMENT_EVENT);
    localSyncService.stopSelf();
  }
}
