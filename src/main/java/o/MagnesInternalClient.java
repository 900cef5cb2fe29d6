/*
 * Marker interface that adds no members to putBoolean, so implementers only need to satisfy
 * putBoolean.
 */
package o;

public interface MagnesInternalClient extends putBoolean {
}
