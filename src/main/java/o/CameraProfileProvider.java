/*
 * Looks up CamcorderProfile entries by camera id and quality, with a presence check.
 */
package o;

import android.media.CamcorderProfile;

interface CameraProfileProvider {
    boolean hasProfile(int cameraId, int quality);

    CamcorderProfile get(int cameraId, int quality);
}
