package o;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BooleanVariant implements View.OnClickListener {
    private BottomSheetDialog dialog;

    private AudienceHitsDatabase listener;

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        AudienceHitsDatabase.read(dialog, listener);
    }

    public BooleanVariant(BottomSheetDialog bottomSheetDialog, AudienceHitsDatabase offersHistoryFragment) {
        this.dialog = bottomSheetDialog;
        this.listener = offersHistoryFragment;
    }
}
