/*
 * Marker interface that extends ViewBase and declares no members of its own.
 */
package o;

public interface ExpandedActionView extends ViewBase {
}
