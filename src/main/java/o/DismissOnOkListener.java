/*
 * Dialog button handler that first dismisses the dialog and then tells the fragment's presenter,
 * cast to DeleteCardPresenter, that deletion was confirmed.
 */
package o;

import android.content.DialogInterface;

public final class DismissOnOkListener implements DialogInterface.OnClickListener {

    private EditFuelCardFragment fragment;

    public DismissOnOkListener(EditFuelCardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ((DeleteCardPresenter)fragment.basePresenter).onDeleteConfirmed();
    }
}
