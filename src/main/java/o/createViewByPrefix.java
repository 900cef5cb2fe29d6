/*
 * A Runnable that resets one use case on the camera: it stores the new session and config under
 * the use case id in attachState, calls write(false), refreshes the session and, only if the
 * camera state is OPENED, restarts it.
 */
package o;

public final class createViewByPrefix implements Runnable {
   public final dismiss camera;
   public final String useCaseId;
   public final getThumbTintList sessionConfig;
   public final setTextOn useCaseConfig;

   public createViewByPrefix(dismiss camera, String useCaseId, getThumbTintList sessionConfig, setTextOn useCaseConfig) {
      this.camera = camera;
      this.useCaseId = useCaseId;
      this.sessionConfig = sessionConfig;
      this.useCaseConfig = useCaseConfig;
   }

   @Override
   public final void run() {
      dismiss camera = this.camera;
      String id = this.useCaseId;
      getThumbTintList session = this.sessionConfig;
      setTextOn config = this.useCaseConfig;
      new StringBuilder().append("Use case ").append(id).append(" RESET").toString();
      camera.toString();
      camera.attachState.update(id, session, config);
      camera.write(false);
      camera.refreshSession();
      // The restart comes after refreshSession, so it runs with the attach state just updated.
      if (camera.state == dismiss.write.OPENED) {
         camera.restartSession();
      }

   }
}
