/*
 * Marker with no extra members; NineDigitsPresenter implements it alongside its parent's
 * EdgeDataMarker.
 */
package o

interface EdgeDataMarkerExtended : EdgeDataMarker
