/*
 * Map listener that, when a camera move is cancelled, runs checkNotNull on the owner given at
 * construction and then updates owner.state.moving to false.
 */
package app;

import com.google.android.gms.maps.GoogleMap;

public final class CameraMoveCanceledListener implements GoogleMap.OnCameraMoveCanceledListener {
    private BPClientException owner;

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraMoveCanceledListener
    public final void onCameraMoveCanceled() {
        BPClientException bPClientException = this.owner;
        AnalyticsDatabase_Impl.checkNotNull((Object) bPClientException, "");
        bPClientException.state.moving.update(Boolean.FALSE);
    }

    public CameraMoveCanceledListener(BPClientException bPClientException) {
        this.owner = bPClientException;
    }
}
