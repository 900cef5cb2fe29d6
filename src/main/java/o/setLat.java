/*
 * Handles long clicks on a map marker's info window. Now.RemoteActionCompatParcelizer looks up a
 * handler from the facilities' write field and the marker. That handler's Function1 callback is
 * then run with the marker.
 */
package o;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.functions.Function1;

public final class setLat implements GoogleMap.OnInfoWindowLongClickListener {
    public setLat(setFacilities facilities) {
        this.facilities = facilities;
    }

    private setFacilities facilities;

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        setFacilities facilities = this.facilities;
        AnalyticsDatabase_Impl.write(facilities, "");
        AnalyticsDatabase_Impl.write(marker, "");
        hideKeyboardForView handler = Now.RemoteActionCompatParcelizer(facilities.write, marker);
        // If there is no handler, or the handler has no callback, the long click does nothing.
        if (handler != null) {
            Function1 callback = handler.MediaBrowserCompat$SearchResultReceiver;
            if (callback != null) {
                callback.invoke(marker);
            }
        }
    }
}
