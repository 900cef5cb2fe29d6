package o;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes the stored bottom sheet dialog on click; the clicked view is unused.
 */
public final class AudienceModuleDetails implements View.OnClickListener {
    private BottomSheetDialog write;

    public AudienceModuleDetails(BottomSheetDialog bottomSheetDialog) {
        write = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        app.DialogHelper.dismiss(write);
    }
}
