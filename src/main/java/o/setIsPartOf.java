/*
 * Marker interface that adds nothing to Source; implementers need only Source's members.
 */
package o;

public interface setIsPartOf extends Source {
}
