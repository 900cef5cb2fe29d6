/*
 * Marker interface that adds nothing to EdgeStateCallback.
 */
package o;

public interface EncodingService extends EdgeStateCallback {
}
