/*
 * Adds no members; it only gives ResultContract.Receiver a named subtype.
 */
package o;

public interface ResultMarker extends ResultContract.Receiver {}
