/*
 * A Runnable that applies an updated session and config for one use case: it records them under
 * the id in the camera's attachState and then refreshes the session, without the write(false) call
 * or the conditional restart that createViewByPrefix performs.
 */
package o;

public final class createViewFromTag implements Runnable {
   public final dismiss camera;
   public final String useCaseId;
   public final getThumbTintList sessionConfig;
   public final setTextOn useCaseConfig;

   public createViewFromTag(dismiss camera, String useCaseId, getThumbTintList sessionConfig, setTextOn useCaseConfig) {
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
      new StringBuilder().append("Use case ").append(id).append(" UPDATED").toString();
      camera.toString();
      camera.attachState.update(id, session, config);
      camera.refreshSession();
   }
}
