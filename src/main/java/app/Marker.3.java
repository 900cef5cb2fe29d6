package app;

/**
 * An empty interface. Implementing it adds a type and no methods.
 */
public interface Marker {
}
