/*
 * Memberless interface; ExtendedMarker extends it.
 */
package o;

public interface Marker2 {
}
