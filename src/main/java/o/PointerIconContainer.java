/*
 * Empty marker type; AndroidPointerIcon implements it.
 */
package o;

public interface PointerIconContainer {
}
