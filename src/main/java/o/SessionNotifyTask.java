/*
 * Builds a Bundle holding the session id and calls notifySessionFailed on the SessionService held
 * in the holder's service binder, passing a SessionCallback that wraps the holder and callback. A
 * RemoteException is caught and is logged only when the PlayCore tag is loggable at error level.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * A {@link BaseTask} that notifies the session service that a session has failed.
 */
final class SessionNotifyTask extends BaseTask {
  private SessionHolder sessionHolder;
  private int sessionId;
  private ResultCallback callback;

  SessionNotifyTask(
      SessionHolder sessionHolder, ResultCallback baseCallback,
      int sessionId, ResultCallback callback) {
    // The base callback goes to BaseTask, while callback is kept for the SessionCallback built in
    // execute.
    super(baseCallback);
    this.sessionHolder = sessionHolder;
    this.sessionId = sessionId;
    this.callback = callback;
  }
  @Override
  public final void execute() {
    try {
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      ((SessionService) sessionHolder.serviceHolder.binder).notifySessionFailed(
          sessionHolder.packageName, bundle, SessionHolder.getPackageName(),
          new SessionCallback(sessionHolder, callback));
    } catch (RemoteException e) {
      PlayCoreLogger logger = SessionHolder.logger;
      Object[] args = new Object[0];
      // 6 is the error log level
      if (Log.isLoggable("PlayCore", 6)) {
        PlayCoreLogger.log(logger.tag, "notifySessionFailed", args);
      }
    }
  }
}
