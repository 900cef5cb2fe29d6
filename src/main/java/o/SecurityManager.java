/*
 * Runnable that passes its fragment's activity, with false, to the CrashReporter singleton's track
 * method.
 */
package o;

public final class SecurityManager implements Runnable {
   private HostFragment target;

   public SecurityManager(HostFragment target) {
      this.target = target;
   }

   public final void run() {
      HostFragment fragment = this.target;
      CrashReporter.getInstance().track(fragment.getActivity(), false);
   }
}
