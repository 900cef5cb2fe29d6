package o;

/**
 * Declares no members, so implementing it adds no behaviour to a type.
 * Declares no members, so any use of it is by type alone.
 * Declares no members, so implementing it requires nothing.
 */
public interface Marker {
}
