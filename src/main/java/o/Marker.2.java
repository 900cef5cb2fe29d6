package o;

/**
 * Declares no members, so any use of it is by type alone.
 */
public interface Marker {}
