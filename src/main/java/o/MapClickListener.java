/*
 * Forwards each map tap to a one-argument callback held inside the given client object, passing
 * along the tapped LatLng.
 */
package o;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function1;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
    private BPClientException client;

    public MapClickListener(BPClientException clientException) {
        this.client = clientException;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public final void onMapClick(LatLng latLng) {
        // The callback is fetched through the client's write.read chain on every click, so this
        // listener never caches it.
        BPClientException clientException = this.client;
        AnalyticsDatabase_Impl.write(clientException, "");
        AnalyticsDatabase_Impl.write(latLng, "");
        ((Function1) ((ParseException) clientException.write.read).read()).invoke(latLng);
    }
}
