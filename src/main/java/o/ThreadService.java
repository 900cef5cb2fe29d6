/*
 * Once its AlertDialog is shown, recolors the positive button with a color obtained through the
 * fragment's context.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public final class ThreadService implements DialogInterface.OnShowListener {

	private DisplayInfo information;

	private AlertDialog dialog;

	@Override
	public final void onShow(DialogInterface di) {
		Fragment fragment = this.information;
		AlertDialog alertDialog = this.dialog;
		// -1 is DialogInterface.BUTTON_POSITIVE; the dialog creates its buttons only when shown,
		// which is why this runs in onShow rather than at construction.
		Button button = alertDialog.getButton(-1);
		Context context = fragment.getContext();
		int color = 2131099738;
		int resolvedColor = ContextColors.getColor(context, color);
		button.setTextColor(resolvedColor);
	}

	public ThreadService(DisplayInfo information, AlertDialog dialog) {
		this.information = information;
		this.dialog = dialog;
	}
}
