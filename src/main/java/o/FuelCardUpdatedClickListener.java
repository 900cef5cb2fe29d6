package o;

import android.content.DialogInterface;

/** OK on the fuel card edit's "updated" message: the presenter marks the card updated and goes back to the wallet. */
public final class FuelCardUpdatedClickListener implements DialogInterface.OnClickListener {
    private final EditFuelCardFragment fragment;

    public FuelCardUpdatedClickListener(EditFuelCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.isAdded()) {
            ((FuelCardUpdatePresenter) fragment.getBasePresenter()).onCardUpdated();
        }
    }
}
