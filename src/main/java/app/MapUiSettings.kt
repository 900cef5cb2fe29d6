/*
 * Holds an immutable set of on/off flags for map UI controls and gestures, and every flag defaults
 * to true. It is a plain class rather than a data class, so toString, equals and hashCode are
 * written by hand. All three must be updated together whenever a flag is added.
 */
package app

import java.util.Objects

class MapUiSettings(
    val compassEnabled: Boolean = true,
    val indoorLevelPickerEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val scrollGesturesEnabledDuringRotateOrZoom: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true
) {
    override fun toString(): String =
        "MapUiSettings(compassEnabled=$compassEnabled" +
            ", indoorLevelPickerEnabled=$indoorLevelPickerEnabled" +
            ", mapToolbarEnabled=$mapToolbarEnabled" +
            ", myLocationButtonEnabled=$myLocationButtonEnabled" +
            ", rotationGesturesEnabled=$rotationGesturesEnabled" +
            ", scrollGesturesEnabled=$scrollGesturesEnabled" +
            ", scrollGesturesEnabledDuringRotateOrZoom=$scrollGesturesEnabledDuringRotateOrZoom" +
            ", tiltGesturesEnabled=$tiltGesturesEnabled" +
            ", zoomControlsEnabled=$zoomControlsEnabled" +
            ", zoomGesturesEnabled=$zoomGesturesEnabled)"

    /**
     * Equal only to another MapUiSettings whose ten flags all match; two instances that differ
     * only in tiltGesturesEnabled, for example, are unequal.
     */
    override fun equals(other: Any?): Boolean =
        other is MapUiSettings &&
            compassEnabled == other.compassEnabled &&
            indoorLevelPickerEnabled == other.indoorLevelPickerEnabled &&
            mapToolbarEnabled == other.mapToolbarEnabled &&
            myLocationButtonEnabled == other.myLocationButtonEnabled &&
            rotationGesturesEnabled == other.rotationGesturesEnabled &&
            scrollGesturesEnabled == other.scrollGesturesEnabled &&
            scrollGesturesEnabledDuringRotateOrZoom == other.scrollGesturesEnabledDuringRotateOrZoom &&
            tiltGesturesEnabled == other.tiltGesturesEnabled &&
            zoomControlsEnabled == other.zoomControlsEnabled &&
            zoomGesturesEnabled == other.zoomGesturesEnabled

    /**
     * Hashes the same ten flags that equals compares, so equal instances always give equal hashes.
     */
    override fun hashCode(): Int = Objects.hash(
        compassEnabled,
        indoorLevelPickerEnabled,
        mapToolbarEnabled,
        myLocationButtonEnabled,
        rotationGesturesEnabled,
        scrollGesturesEnabled,
        scrollGesturesEnabledDuringRotateOrZoom,
        tiltGesturesEnabled,
        zoomControlsEnabled,
        zoomGesturesEnabled
    )
}
