/*
 * When run, creates the shared AppServices instance if it does not exist yet and passes the target
 * fragment's context to its contextHandler().
 */
package o;

public final class FragmentRefresher implements Runnable {
   private HostFragment target;

   @Override
   public final void run() {
      HostFragment fragment = this.target;
      if (AppServices.instance == null) {
         AppServices.instance = new AppServices();
      }
      // requireContext throws IllegalStateException if the fragment is not attached when this
      // runs.
      AppServices.instance.contextHandler().handle(fragment.requireContext());
   }

   public FragmentRefresher(HostFragment fragment) {
      this.target = fragment;
   }
}
