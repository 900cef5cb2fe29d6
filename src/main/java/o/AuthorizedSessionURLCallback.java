/*
 * A click listener that captures a bottom sheet dialog, a view and an AudienceHitsDatabase when it
 * is constructed. On each click it passes all three to the static AudienceHitsDatabase.expand and
 * ignores the view that was clicked.
 */
package o;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AuthorizedSessionURLCallback implements View.OnClickListener {
    private BottomSheetDialog dialog;
    private View view;
    private AudienceHitsDatabase database;

    public AuthorizedSessionURLCallback(BottomSheetDialog dialog, View view, AudienceHitsDatabase database ) {
        this.dialog = dialog;
        this.view = view;
        this.database = database;
    }

    @Override
    public final void onClick( View v) {
        AudienceHitsDatabase.expand(dialog, view, database);
    }

}
