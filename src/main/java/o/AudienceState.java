/*
 * Click listener that hands a captured bottom sheet dialog, view and AudienceHitsDatabase to the
 * static AudienceHitsDatabase.read.
 */
package o;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AudienceState implements View.OnClickListener {
    private BottomSheetDialog MediaBrowserCompat$CustomActionResultReceiver;
    /**
     * View stored at construction; this is the view passed on, not the one the click arrives with.
     */
    private View write;
    private AudienceHitsDatabase read;

    public AudienceState(BottomSheetDialog bottomSheetDialog, View view, AudienceHitsDatabase audienceHitsDatabase) {
        MediaBrowserCompat$CustomActionResultReceiver = bottomSheetDialog;
        write = view;
        read = audienceHitsDatabase;
    }

    @Override
    public final void onClick(View view) {
        AudienceHitsDatabase.read(MediaBrowserCompat$CustomActionResultReceiver, write, read);
    }
}
