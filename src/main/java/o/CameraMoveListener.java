/*
 * Reacts to the map camera starting to move: it turns the integer move code into a
 * CameraMoveReason, stores that reason in the client's shared camera state and sets the state's
 * move-started flag to true.
 */
package o;

import com.google.android.gms.maps.GoogleMap;

public final class CameraMoveListener implements GoogleMap.OnCameraMoveStartedListener {
    private BPClientException client;

    public CameraMoveListener(BPClientException client) {
        this.client = client;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        BPClientException client = this.client;
        AnalyticsDatabase_Impl.write(client, "");
        MapCameraState state = client.read;
        CameraMoveReason.Companion companion = CameraMoveReason.Companion;
        CameraMoveReason reason = ((CameraMoveReason.Companion) null).fromCode(i);
        AnalyticsDatabase_Impl.write(reason, "");
        state.moveReason.read(reason);
        client.read.moveStarted.read(Boolean.TRUE);
    }
}
