package app;

/**
 * Empty type; it has no members and is used only as a type.
 */
public interface Marker {
}
