/*
 * Runs when a dialog button is clicked: it resets a shared flag in MessageCenterViewModelKt,
 * optionally pops the parent fragment's back stack, then hands the stored callback to the
 * fragment's presenter, which must be a DialogPresenter.
 */
package o;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
   private boolean flag;
   private PresenterFragment fragment;
   private DeleteAccountCallback callback;

   public DialogConfirmListener(PresenterFragment fragment, boolean flag, DeleteAccountCallback callback) {
      this.fragment = fragment;
      this.flag = flag;
      this.callback = callback;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      PresenterFragment fragment = this.fragment;
      boolean popBackStack = this.flag;
      DeleteAccountCallback callback = this.callback;
      MessageCenterViewModelKt.setFlag(false);
      // The pop request has no name, id -1 and flags 0, which in FragmentManager's convention
      // targets the top back-stack entry; it is queued before the presenter is called.
      if(popBackStack) {
         FragmentManager fragmentManager = fragment.getParentFragmentManager();
         fragmentManager.write(fragmentManager.new PopBackStackState(null, -1, 0), false);
      }

      ((DialogPresenter)fragment.basePresenter).handleClick(callback);
   }
}
