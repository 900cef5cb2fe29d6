/*
 * Error handler for a sync started with a context and a token. A "Token Expired" error refreshes
 * the session and then starts the sync again with the same context and token. Any other error
 * posts the enrolment error event and stops the service.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class TokenExpiredConsumer
  implements Consumer
{
  private SyncService service;
  private Context context;
  private String token;

  public TokenExpiredConsumer(SyncService paramSyncService, Context paramContext, String paramString)
  {
    service = paramSyncService;
    context = paramContext;
    token = paramString;
  }

  @Override
  public final void accept(Object paramObject)
  {
    SyncService localSyncService = service;
    Context localContext = context;
    String str = token;
    Throwable localThrowable = (Throwable)paramObject;
    // The match must be exact and is case-sensitive. A null message does not match, so it takes
    // the error path.
    if (Objects.equals(localThrowable.getMessage(), "Token Expired"))
    {
      localThrowable.getMessage();
      if (AppContainer.instance == null)
        AppContainer.instance = new AppContainer();
      // The retry lambda keeps the original context and token. Work started by the refresh is
      // tracked in the service's disposables.
      AppContainer.instance.sessionHelper.refreshAndRetry(localContext, localSyncService.disposables, () -> localSyncService.startSync(localContext, str));
      return;
    }
    SyncService.postEvent(RivendellEnrolmentEvent.ERROR_ENROLMENT_EVENT);
    localSyncService.stopSelf();
    localThrowable.getMessage();
  }
}
