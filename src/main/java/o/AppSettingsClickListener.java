/*
 * Handles a dialog button by opening the system app-details settings screen for the package of the
 * activity that hosts the given DetailsFragment.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    private DetailsFragment drawable;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        DetailsFragment fragment = this.drawable;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the button is clicked.
        intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
        fragment.startActivity(intent);
    }

    public AppSettingsClickListener(DetailsFragment fragment) {
        this.drawable = fragment;
    }
}
