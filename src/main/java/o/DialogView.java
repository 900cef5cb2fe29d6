/*
 * Declares the dialog operations a view adds on top of BaseView: showing errors and messages,
 * building an AlertDialog from a title and message, checking visibility and dismissing dialogs.
 */
package o;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface DialogView extends BaseView {
   void showError(String title, String message);

   boolean isShowing();

   androidx.appcompat.app.AlertDialog buildDialog(String title, String message);

   void dismissDialogs();

   void showMessage(String title, String message);

   void read();

   void read(String title, String message);

   void write();

   void write(Fragment fragment, boolean first, boolean second, getComposerHint hint);
}
