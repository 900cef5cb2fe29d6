/*
 * Specialises getAction with a loyalty-points path. The selected-instrument override and the
 * tender-data override both consult the shared updateProfile singleton, creating it on first use.
 * Each takes the points path only when three checks pass: the profile check on this instance's
 * MediaBrowserCompat$SearchResultReceiver() value, PlaybackStateCompat$CustomAction() returning
 * true, and a non-empty RatingCompat string. Otherwise each defers to the superclass. Device data
 * is wrapped as a tender-data entry labelled DEVICE_DATA.
 */
package o;

import android.content.Context;

import java.math.RoundingMode;
import java.util.List;

public final class setInvalid extends getAction implements ListViewAdapter$Companion$DIFF$1 {
    public setInvalid(Context context) {
        super(context);
        AnalyticsDatabase_Impl.write(context, "");
    }

    @Override // o.getAction
    protected final com.bp.mobile.bpme.mbasslibrary.model.transactions.ExtendedPaymentTenderData IconCompatParcelizer(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        return new com.bp.mobile.bpme.mbasslibrary.model.transactions.ExtendedPaymentTenderData("DEVICE_DATA", str);
    }

    private static boolean isDescriptionEmpty() {
        if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
            updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
        }
        String RatingCompat = updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.RatingCompat();
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(RatingCompat, "");
        // True only for a zero-length string, so text made only of whitespace counts as non-empty.
        return ((CharSequence) RatingCompat).length() == 0;
    }

    @Override // o.getAction
    protected final com.bp.mobile.bpme.mbasslibrary.model.transactions.SelectedPaymentInstruments IconCompatParcelizer() {
        if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
            updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
        }
        // Failing any one of the three checks falls through to the superclass choice.
        if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.MediaBrowserCompat$SearchResultReceiver(MediaBrowserCompat$SearchResultReceiver())) {
            if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
                updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
            }
            if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.PlaybackStateCompat$CustomAction() && !isDescriptionEmpty()) {
                // Uses this instance's RemoteActionCompatParcelizer() result in place of the
                // superclass choice.
                return RemoteActionCompatParcelizer();
            }
        }
        return super.IconCompatParcelizer();
    }

    @Override
    public final double MediaBrowserCompat$MediaItem() {
        return 0.0d;
    }

    @Override // o.getAction
    protected final void RemoteActionCompatParcelizer(List<com.bp.mobile.bpme.mbasslibrary.model.transactions.ExtendedPaymentTenderData> list) {
        AnalyticsDatabase_Impl.write(list, "");
        if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
            updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
        }
        // Repeats the same three checks as IconCompatParcelizer(), so both overrides switch to
        // points under the same profile state.
        if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.MediaBrowserCompat$SearchResultReceiver(MediaBrowserCompat$SearchResultReceiver())) {
            if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
                updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
            }
            if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.PlaybackStateCompat$CustomAction() && !isDescriptionEmpty()) {
                if (updateProfile.MediaBrowserCompat$CustomActionResultReceiver == null) {
                    updateProfile.MediaBrowserCompat$CustomActionResultReceiver = new updateProfile();
                }
                // The amount source is turned into a string before it is formatted.
                String obj = updateProfile.MediaBrowserCompat$CustomActionResultReceiver.MediaSessionCompat$ResultReceiverWrapper.MediaDescriptionCompat$1().toString();
                read(list, "LOYALTY_TYPE", "POINTS");
                // Adds the loyalty type POINTS and a maximum amount formatted from that string
                // with HALF_DOWN rounding, then returns, so the superclass never receives this
                // list.
                read(list, "LOYALTY_MAX_AMOUNT", getAppRelease.IconCompatParcelizer(obj, RoundingMode.HALF_DOWN));
                return;
            }
        }
        // On the non-points path the list is filled by the superclass alone.
        super.RemoteActionCompatParcelizer(list);
    }
}
