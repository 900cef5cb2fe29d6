/*
 * Map-loaded callback that sets the shared MapState's loaded flag once the map finishes loading.
 */
package o;

import com.google.android.gms.maps.GoogleMap;

public final class MapLoadedListener implements GoogleMap.OnMapLoadedCallback {
    private MapState state;

    @Override
    public final void onMapLoaded() {
        this.state.isMapLoaded = true;
    }

    public MapLoadedListener(MapState state) {
        this.state = state;
    }
}
