/*
 * Click listener that, whichever view was clicked, passes the bottom sheet dialog captured at
 * construction to a static AudienceHitsDatabase handler.
 */
package o;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AudienceModuleDetails implements View.OnClickListener {
    private BottomSheetDialog write;

    public AudienceModuleDetails(BottomSheetDialog bottomSheetDialog) {
        write = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        AudienceHitsDatabase.MediaBrowserCompat$CustomActionResultReceiver(write);
    }
}
