/*
 * Error handler for the token send: it stops the service and logs an error.
 */
package o;

import io.reactivex.functions.Consumer;

public final class ErrorLoggingConsumer
  implements Consumer
{
  private SyncService service;

  public ErrorLoggingConsumer(SyncService paramSyncService)
  {
    service = paramSyncService;
  }

  @Override
  public final void accept(Object paramObject)
  {
    SyncService localSyncService = service;
    localSyncService.stopSelf();
    SyncLogger.logError(localSyncService, SyncLogger.errorTag, "");
  }
}
