/*
 * Single-method contract for objects that can supply a StateDescription.
 */
package o;

public interface StateDescriptionProvider {
    StateDescription getStateDescription();
}
