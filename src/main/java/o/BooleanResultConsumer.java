/*
 * Handles the Boolean result of the token send. On true it clears the status, reports a sync
 * success through the shared container and stops the service. On false it stops the service and
 * logs an error.
 */
package o;

import io.reactivex.functions.Consumer;

public final class BooleanResultConsumer
  implements Consumer
{
  private SyncService service;

  public BooleanResultConsumer(SyncService paramSyncService)
  {
    service = paramSyncService;
  }

  @Override
  public final void accept(Object paramObject)
  {
    SyncService localSyncService = service;
    // The result is unboxed, so a null value throws NullPointerException.
    if ((Boolean)paramObject)
    {
      SyncService.setStatus("");
      if (AppContainer.instance == null)
        AppContainer.instance = new AppContainer();
      AppContainer.instance.sessionHelper.onSyncSuccess();
      localSyncService.stopSelf();
      return;
    }
    localSyncService.stopSelf();
    SyncLogger.logError(localSyncService, SyncLogger.errorTag, "");
  }
}
