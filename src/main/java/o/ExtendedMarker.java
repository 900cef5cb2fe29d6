/*
 * Memberless interface that only extends Marker2 and adds nothing.
 */
package o;

public interface ExtendedMarker extends Marker2 {
}
