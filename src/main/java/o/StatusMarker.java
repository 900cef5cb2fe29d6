/*
 * Marker interface that adds no members to StatusBase.
 */
package o;

public interface StatusMarker extends StatusBase {

}
