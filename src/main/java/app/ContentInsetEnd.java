/*
 * Marker interface that adds no members of its own to BaseMarker.
 */
package app;

public interface ContentInsetEnd extends BaseMarker {
}
