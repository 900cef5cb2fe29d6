/*
 * Listens for the map camera going idle. It first pushes false into
 * client.read.IconCompatParcelizer. It then reads the camera position from the map in
 * client.MediaBrowserCompat$MediaItem$1 and passes it to holder.MediaDescriptionCompat.
 */
package o;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

public final class setLineDist implements GoogleMap.OnCameraIdleListener {
    private BPClientException client;

    public setLineDist(BPClientException client) {
        this.client = client;
    }

    @Override
    public final void onCameraIdle() {
        BPClientException client = this.client;
        AnalyticsDatabase_Impl.write(client, "");
        // The false is pushed before the position, so it always arrives first.
        client.read.IconCompatParcelizer.read(Boolean.FALSE);
        setPc holder = client.read;
        CameraPosition cameraPosition = client.MediaBrowserCompat$MediaItem$1.getCameraPosition();
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(cameraPosition, "");
        AnalyticsDatabase_Impl.write(cameraPosition, "");
        holder.MediaDescriptionCompat.read(cameraPosition);
    }
}
